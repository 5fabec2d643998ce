/*
 * Holds the chat list behind the chat screen and turns each entry into a row. The adapter asks for
 * rows through bindChatAtPos and reports taps through onRoomClick. The load and refresh calls only
 * pass through to ChatView. chatList must be set before rows are bound, because binding reads it
 * with non-null assertions.
 */
package prilanex.honeyasia.ui.main.chat

import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import prilanex.honeyasia.models.Chat

class ChatPresenterImpl @Inject constructor(val chatView: ChatView) : ChatPresenter {

    override fun loadChats() {
        chatView.onChatsLoad()
    }

    /**
     * Nothing here assigns it. While it is null, the adapter reports zero rows.
     */
    var chatList: ArrayList<Chat>? = null;
    /**
     * Parses only the time of day that bindChatAtPos cuts out of lastMessageAt.
     */
    val serverDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.US);
    val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.US);


    override fun bindChatAtPos(holder: RecyclerChatAdapter.ChatViewHolder, pos: Int) {
        holder.name.text = chatList!![pos].partner?.name
        // Text after "T" up to the first "." gives the time. For example, 14:05:09.123Z becomes
        // 14:05:09, which is shown as 14:05.
        holder.time.text =
                dateFormat.format(serverDateFormat
                        .parse(chatList!![pos].lastMessageAt.split("T")[1].split(".")[0]))
        holder.text.text =
                if ((chatList!![pos].messages?.size?:0) > 0)
                    chatList!![pos].messages?.get(chatList!![pos].messages?.size!! - 1)?.message
                else ""
        Glide.with(holder.profileImage.context)
                .load(if (chatList!![pos].partner?.avatar?.x1?.contains("http") == true) {
                    chatList!![pos].partner?.avatar?.x1
                } else {
                    "http://media.example:4002" + chatList!![pos].partner?.avatar?.x1
                }).into(holder.profileImage)


    }

    override fun onRoomClick(pos: Int) {
        // a chat without messages has no room to open
        if (chatList?.get(pos)?.messages?.isEmpty() ?: true) return
        // The room comes from the first message. A missing avatar or id is passed on as an empty
        // string.
        chatView.openChatRoom(chatList!![pos].messages?.get(0)!!.room,
                chatList!![pos].partner?.avatar?.x1 ?: "", chatList!![pos].partner?.id ?: "")
    }

    override fun refreshChats() {
        chatView.onRefreshChats()
    }

    override fun refreshChatAdapterList() {
        chatView.onChatListAdapterRefreshed()
    }
}
