/*
 * Supplies the room message list with its rows and forwards send and load requests to the
 * RoomView. The adapter reads roomMessages and the image and id fields, none of which this class
 * assigns itself. Both the view type and the choice of avatar depend on currentUserId.
 */
package prilanex.honeyasia.ui.main.chat.room

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import com.bumptech.glide.Glide
import javax.inject.Inject
import prilanex.honeyasia.R
import prilanex.honeyasia.models.RoomMessages

class RoomPresenterImpl @Inject constructor(val roomView: RoomView) : RoomPresenter {
    var roomMessages: RoomMessages? = null
    var profileSenderImage = ""
    var profileSenderId = ""
    var currentUserId = ""
    var currentUserPhoto = ""

    // Messages written by the current user get view type 1, all others 0
    override fun getMessageType(pos: Int): Int {
        // Throws if roomMessages or its list is null. In that case the adapter reports an item
        // count of 0, so this line is not reached.
        val messages = roomMessages?.messages!!
        return if (messages[pos].from != currentUserId) 0 else 1
    }

    override fun bindMessageAtPos(holder: RecyclerView.ViewHolder, pos: Int) {
        // Built on every bind as the error fallback, so an avatar that fails to load shows the
        // default avatar.
        val placeHolder = Glide.with(holder.itemView.context)
                .load(ContextCompat.getDrawable(holder.itemView.context, R.drawable.default_avatar_preview))

        if (holder.itemViewType == 1) {
            (holder as RecyclerRoomAdapter.RoomReceiverViewHolder).message?.text = roomMessages?.messages!![pos].message ?: ""
            // A photo path without "http" gets the server base prepended, so "/u/1.png" loads from
            // that base followed by "/u/1.png".
            Glide.with(holder.profileImage.context)
                    .load(if (currentUserPhoto.contains("http")) currentUserPhoto else "http://api.chat.example:4002" + currentUserPhoto)
                    .error(placeHolder)
                    .into(holder.profileImage)
        } else {
            (holder as RecyclerRoomAdapter.RoomSenderViewHolder).message?.text = roomMessages?.messages!![pos].message ?: ""
            Glide.with(holder.profileImage.context)
                    .load(if (profileSenderImage.contains("http")) profileSenderImage else "http://api.chat.example:4002" + profileSenderImage)
                    .error(placeHolder)
                    .into(holder.profileImage)
        }
    }

    override fun onSendMessage(message: String) {
        roomView.onSendMessage(message)
    }

    override fun onLoadRoomData() {
        roomView.loadRoomData()
    }
}
