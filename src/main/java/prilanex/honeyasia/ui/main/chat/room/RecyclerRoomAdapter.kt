/*
 * Shows a room's messages in a RecyclerView and leaves the data to the presenter, which supplies
 * the item count, the view type and the binding for each row. The presenter gives type 1 to
 * messages from the current user, and that type selects the receiver layout and holder. Any other
 * type selects the sender layout. Each holder fills its fields through ButterKnife in its init
 * block.
 */
package prilanex.honeyasia.ui.main.chat.room

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import de.hdodenhof.circleimageview.CircleImageView
import prilanex.honeyasia.R

class RecyclerRoomAdapter(val roomPresenter: RoomPresenterImpl) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Yields 0 while the presenter has no loaded messages, so no row's view type or binding is
     * requested then.
     */
    override fun getItemCount() = roomPresenter.roomMessages?.messages?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_room_receiver_item, parent, false)
            RoomReceiverViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_room_sender_item, parent, false)
            RoomSenderViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The presenter casts the holder according to its itemViewType, so the holder class chosen
        // in onCreateViewHolder must match that type.
        roomPresenter.bindMessageAtPos(holder, position)
    }

    override fun getItemViewType(position: Int): Int = roomPresenter.getMessageType(position)

    inner class RoomSenderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.room_sender_image) lateinit var profileImage: CircleImageView
        @BindView(R.id.room_sender_message) lateinit var message: TextView

        init {
            ButterKnife.bind(this, view)
        }

    }

    inner class RoomReceiverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.room_sender_image) lateinit var profileImage: CircleImageView
        @BindView(R.id.room_sender_message) lateinit var message: TextView

        init {
            ButterKnife.bind(this, view)
        }

    }
}
