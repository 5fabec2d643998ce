/*
 * Describes the single navigation action from the profile information screen to the profile
 * screen, as a NavDirections object for the navigation controller.
 */
package prilanex.honeyasia.ui.main.info;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import prilanex.honeyasia.R;

public class ProfileInfoFragmentDirections {
  public static Action_information_fragment_to_profile_fragment action_information_fragment_to_profile_fragment() {
    return new Action_information_fragment_to_profile_fragment();
  }

  public static class Action_information_fragment_to_profile_fragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_information_fragment_to_profile_fragment;
    }

    @Override
    public Bundle getArguments() {
      // The action carries no arguments, so a fresh empty Bundle is returned on each call.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }
}
