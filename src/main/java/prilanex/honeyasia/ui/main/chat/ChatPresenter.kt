/*
 * Contract the chat list uses to load, bind, click and refresh chats.
 */
package prilanex.honeyasia.ui.main.chat

interface ChatPresenter {
    fun loadChats()
    fun bindChatAtPos(holder: RecyclerChatAdapter.ChatViewHolder, pos: Int)
    fun onRoomClick(pos: Int)
    fun refreshChatAdapterList()
    fun refreshChats()
}
