/*
 * Callbacks the presenter uses on the room screen: show messages or errors, send, load.
 */
package prilanex.honeyasia.ui.main.chat.room

import prilanex.honeyasia.models.RoomMessages

interface RoomView {
    fun updateRecyclerView(roomMessages: RoomMessages)
    fun showError(message: String)
    fun onSendMessage(message: String)
    fun loadRoomData()
}
