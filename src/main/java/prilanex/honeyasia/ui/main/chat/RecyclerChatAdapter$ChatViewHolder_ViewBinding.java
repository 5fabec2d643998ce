/*
 * Looks up the five views of one chat row inside the inflated item and stores them on its view
 * holder. unbind reverses this. Binding runs once, when the holder is created, and unbind may run
 * only once afterwards.
 */
package prilanex.honeyasia.ui.main.chat;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import prilanex.honeyasia.R;

public final class RecyclerChatAdapter$ChatViewHolder_ViewBinding implements Unbinder {
  private RecyclerChatAdapter.ChatViewHolder target;

  @UiThread
  public RecyclerChatAdapter$ChatViewHolder_ViewBinding(RecyclerChatAdapter.ChatViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or has a view of the wrong type. The quoted field name
    // goes into that error message.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.chat_profile_image, "field 'profileImage'",
        CircleImageView.class);
    target.onlineIndicator = Utils.findRequiredView(source, R.id.chat_online_indicator, "field 'onlineIndicator'");
    target.name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'name'",
        TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'time'",
        TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.chat_text, "field 'text'",
        TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerChatAdapter.ChatViewHolder target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to views that are no longer
    // bound.
    target.profileImage = null;
    target.onlineIndicator = null;
    target.name = null;
    target.time = null;
    target.text = null;
  }
}
