/*
 * Offers three navigation actions from the profile detail screen: to the chat room, to purchase
 * and to VIP. Each is a small NavDirections class whose action id selects the destination. The
 * static methods only construct them, and none of the actions carries arguments.
 */
package prilanex.honeyasia.ui.main.detail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import prilanex.honeyasia.R;

public class DetailProfileFragmentDirections {
  public static Action_detail_info_fragment_to_chat_room_fragment action_detail_info_fragment_to_chat_room_fragment(
      ) {
    return new Action_detail_info_fragment_to_chat_room_fragment();
  }

  public static Action_detail_info_fragment_to_purchase_fragment action_detail_info_fragment_to_purchase_fragment(
      ) {
    return new Action_detail_info_fragment_to_purchase_fragment();
  }

  public static Action_detail_info_fragment_to_vip_fragment action_detail_info_fragment_to_vip_fragment(
      ) {
    return new Action_detail_info_fragment_to_vip_fragment();
  }

  /**
   * A NavController given this object navigates by the returned action id, which must exist in the
   * current destination's graph.
   */
  public static class Action_detail_info_fragment_to_chat_room_fragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_detail_info_fragment_to_chat_room_fragment;
    }

    @Override
    public Bundle getArguments() {
      // A new empty Bundle is built on each call, so changes to one returned Bundle never reach a
      // later one.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_detail_info_fragment_to_purchase_fragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_detail_info_fragment_to_purchase_fragment;
    }

    @Override
    public Bundle getArguments() {
      // This follows the same empty-argument pattern as the chat room action.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_detail_info_fragment_to_vip_fragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_detail_info_fragment_to_vip_fragment;
    }

    @Override
    public Bundle getArguments() {
      // This is also argument-free: only the action id tells it apart from the other two actions.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }
}
