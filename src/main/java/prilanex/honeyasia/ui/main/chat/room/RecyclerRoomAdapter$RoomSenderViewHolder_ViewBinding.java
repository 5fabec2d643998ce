/*
 * Looks up the avatar and message views of a sender row holder by id inside the inflated row,
 * casts them and stores them on the holder. Unbind later nulls them so the holder no longer
 * references the views.
 */
package prilanex.honeyasia.ui.main.chat.room;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.hdodenhof.circleimageview.CircleImageView;
import prilanex.honeyasia.R;

public final class RecyclerRoomAdapter$RoomSenderViewHolder_ViewBinding implements Unbinder {
    private RecyclerRoomAdapter.RoomSenderViewHolder target;

    @UiThread
    public RecyclerRoomAdapter$RoomSenderViewHolder_ViewBinding(RecyclerRoomAdapter.RoomSenderViewHolder target, View view) {
        this.target = target;
        // Throws if the row layout lacks this id or holds a different view type under it.
        target.profileImage = Utils.findRequiredViewAsType(view, R.id.room_sender_image, "field 'profileImage'", CircleImageView.class);
        target.message = Utils.findRequiredViewAsType(view, R.id.room_sender_message, "field 'message'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerRoomAdapter.RoomSenderViewHolder target = this.target;
        // A second unbind call lands here, since the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.profileImage = null;
        target.message = null;
    }
}
