/*
 * Tells DiffUtil how two snapshots of a room's messages differ. Rows match by message id, and
 * matched rows count as unchanged when the messages are equal. A null message list counts as
 * empty.
 */
package prilanex.honeyasia.ui.main.chat.room

import android.support.v7.util.DiffUtil
import prilanex.honeyasia.models.RoomMessages

class RoomDiffUtil(val oldRoomMessages: RoomMessages,
                   val newRoomMessages: RoomMessages) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItemId = oldRoomMessages.messages?.get(oldItemPosition)?.id
        val newItemId  = newRoomMessages.messages?.get(newItemPosition)?.id
        // Two messages that both lack an id count as the same item.
        return oldItemId == newItemId
    }

    override fun getOldListSize() = oldRoomMessages.messages?.size ?: 0

    override fun getNewListSize() = newRoomMessages.messages?.size ?: 0

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldRoomMessages.messages?.get(oldItemPosition)
        val newItem = newRoomMessages.messages?.get(newItemPosition)
        return (oldItem == newItem)
    }
}
