/*
 * Binds six views of a RoomFragment: the message list, the input box, the send button, a
 * connection status wrapper with its text, and a progress circle. The constructor resolves them by
 * id from the given root, and unbind clears the same six fields.
 */
package prilanex.honeyasia.ui.main.chat.room;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class RoomFragment_ViewBinding implements Unbinder {
  private RoomFragment target;

  @UiThread
  public RoomFragment_ViewBinding(RoomFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw with the quoted field name.
    // Binding then stops at that view, and the fields set before it stay set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.room_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.room_edit_text, "field 'editText'", EditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.room_send_btn, "field 'sendBtn'", ImageButton.class);
    target.connectionWrapper = Utils.findRequiredViewAsType(source, R.id.room_connection_status_wrapper, "field 'connectionWrapper'", LinearLayout.class);
    target.connectionText = Utils.findRequiredViewAsType(source, R.id.room_connection_status_text, "field 'connectionText'", TextView.class);
    target.progressCircle = Utils.findRequiredViewAsType(source, R.id.room_progress_circle, "field 'progressCircle'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RoomFragment target = this.target;
    // unbind is single-use; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.sendBtn = null;
    target.connectionWrapper = null;
    target.connectionText = null;
    target.progressCircle = null;
  }
}
