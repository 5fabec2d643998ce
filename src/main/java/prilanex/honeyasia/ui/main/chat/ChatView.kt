/*
 * Callbacks the chat presenter uses to load, refresh and open rooms.
 */
package prilanex.honeyasia.ui.main.chat

interface ChatView {
    fun onChatsLoad()
    fun onRefreshChats()
    fun onChatListAdapterRefreshed()
    fun openChatRoom(roomId:String,profileImage:String,profileId:String)
}
