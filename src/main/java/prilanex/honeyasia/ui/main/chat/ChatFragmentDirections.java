/*
 * Supplies the navigation action from the messages screen to the chat room as a NavDirections
 * object.
 */
package prilanex.honeyasia.ui.main.chat;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import prilanex.honeyasia.R;

public class ChatFragmentDirections {
  public static Action_messages_fragment_to_chat_room_fragment action_messages_fragment_to_chat_room_fragment(
      ) {
    return new Action_messages_fragment_to_chat_room_fragment();
  }

  public static class Action_messages_fragment_to_chat_room_fragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_messages_fragment_to_chat_room_fragment;
    }

    @Override
    public Bundle getArguments() {
      // The action carries no arguments, so an empty Bundle is returned on each call.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }
}
