/*
 * Feeds the chat list into a RecyclerView by passing all row work to ChatPresenterImpl. It takes
 * the row count from the presenter's chatList and fills rows with bindChatAtPos. Taps are sent to
 * onRoomClick.
 */
package prilanex.honeyasia.ui.main.chat

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import de.hdodenhof.circleimageview.CircleImageView

import prilanex.honeyasia.R

class RecyclerChatAdapter constructor(val chatPresenter: ChatPresenterImpl) : RecyclerView.Adapter<RecyclerChatAdapter.ChatViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_chat_item, parent, false))
    }

    override fun getItemCount(): Int {
        return chatPresenter.chatList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        chatPresenter.bindChatAtPos(holder, position)
        // The position is read when the tap happens, not when the row is bound, so moved rows open
        // the right chat. Taps on rows that no longer have a position are ignored.
        holder.itemView.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) chatPresenter.onRoomClick(holder.adapterPosition) }
    }

    /**
     * The view fields below stay unset until ButterKnife.bind runs in init. Reading them earlier
     * throws.
     */
    inner class ChatViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.chat_profile_image)
        lateinit var profileImage: CircleImageView

        @BindView(R.id.chat_online_indicator)
        lateinit var onlineIndicator: View

        @BindView(R.id.chat_name)
        lateinit var name: TextView

        @BindView(R.id.chat_time)
        lateinit var time: TextView

        @BindView(R.id.chat_text)
        lateinit var text: TextView

        init {
            // Binding inside the constructor means the fields are filled before the presenter
            // writes to them.
            ButterKnife.bind(this, view)
        }

    }
}
