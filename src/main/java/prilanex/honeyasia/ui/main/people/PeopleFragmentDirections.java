/*
 * Gives the people screen two navigation actions, one to filter settings and one to detail info,
 * each as a NavDirections object. A caller picks an action through a static method and hands the
 * result to the navigation controller, which reads its action id and argument bundle.
 */
package prilanex.honeyasia.ui.main.people;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import prilanex.honeyasia.R;

public class PeopleFragmentDirections {
  /**
   * Returns a new object on each call; these objects hold no state.
   */
  public static Action_people_fragment_to_filter_settings_fragment action_people_fragment_to_filter_settings_fragment() {
    return new Action_people_fragment_to_filter_settings_fragment();
  }

  public static Action_people_fragment_to_detail_info_fragment action_people_fragment_to_detail_info_fragment() {
    return new Action_people_fragment_to_detail_info_fragment();
  }

  public static class Action_people_fragment_to_filter_settings_fragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_people_fragment_to_filter_settings_fragment;
    }

    @Override
    public Bundle getArguments() {
      // No arguments are passed to filter settings, so the bundle stays empty.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_people_fragment_to_detail_info_fragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_people_fragment_to_detail_info_fragment;
    }

    @Override
    public Bundle getArguments() {
      // Detail info receives no arguments either; the returned bundle is empty.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }
}
