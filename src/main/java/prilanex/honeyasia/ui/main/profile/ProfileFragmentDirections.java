/*
 * Builds the navigation actions that lead from the profile screen to four destinations:
 * information, photos, purchase and VIP. Each static method returns a new instance of a nested
 * NavDirections class, and a NavController given that object finds the action by its id and passes
 * the bundle to the destination. None of the four actions carries arguments, so every getArguments
 * call returns a fresh, empty Bundle.
 */
package prilanex.honeyasia.ui.main.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import prilanex.honeyasia.R;

/**
 * Holds no state of its own; each call to a factory method gives a separate directions object, so
 * callers can keep or discard them freely.
 */
public class ProfileFragmentDirections {
  public static Action_profile_fragment_to_information_fragment
      action_profile_fragment_to_information_fragment() {
    return new Action_profile_fragment_to_information_fragment();
  }

  public static Action_profile_fragment_to_photos_fragment action_profile_fragment_to_photos_fragment(
      ) {
    return new Action_profile_fragment_to_photos_fragment();
  }

  public static Action_profile_fragment_to_purchase_fragment
      action_profile_fragment_to_purchase_fragment() {
    return new Action_profile_fragment_to_purchase_fragment();
  }

  public static Action_profile_fragment_to_vip_fragment action_profile_fragment_to_vip_fragment() {
    return new Action_profile_fragment_to_vip_fragment();
  }

  public static class Action_profile_fragment_to_information_fragment implements NavDirections {
    @Override
    public Bundle getArguments() {
      // A new Bundle on each call means a caller that adds extras to it cannot affect a later
      // navigation; it stays empty because this action takes no arguments here.
      Bundle result = new Bundle();
      return result;
    }

    @Override
    public int getActionId() {
      // The id must name an action reachable from the current destination in the navigation graph,
      // otherwise navigating with these directions fails with an exception.
      return R.id.action_profile_fragment_to_information_fragment;
    }
  }

  public static class Action_profile_fragment_to_photos_fragment implements NavDirections {
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_profile_fragment_to_photos_fragment;
    }
  }

  public static class Action_profile_fragment_to_purchase_fragment implements NavDirections {
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_profile_fragment_to_purchase_fragment;
    }
  }

  public static class Action_profile_fragment_to_vip_fragment implements NavDirections {
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_profile_fragment_to_vip_fragment;
    }
  }
}
