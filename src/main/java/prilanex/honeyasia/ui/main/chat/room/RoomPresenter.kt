/*
 * Presenter contract for the room screen: sending, loading, and binding and typing message rows.
 */
package prilanex.honeyasia.ui.main.chat.room

import android.support.v7.widget.RecyclerView

interface RoomPresenter {
    fun onSendMessage(message: String)
    fun onLoadRoomData()
    fun bindMessageAtPos(holder: RecyclerView.ViewHolder, pos: Int)
    fun getMessageType(pos: Int): Int
}
