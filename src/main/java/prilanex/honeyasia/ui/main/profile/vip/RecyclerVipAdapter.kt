/*
 * Shows the VIP plans in a RecyclerView and delegates both row text and taps to VipPresenterImpl.
 * The presenter fills each inflated row from its position. Tapping the row or its subscribe button
 * sends the holder's current position back to the presenter.
 */
package prilanex.honeyasia.ui.main.profile.vip

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import prilanex.honeyasia.R

class RecyclerVipAdapter(val vipPresenter: VipPresenterImpl) : RecyclerView.Adapter<RecyclerVipAdapter.VipViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_vip_item, parent, false)
        return VipViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count is the size of the presenter's subscriptions list, which starts with four
        // plan codes.
        return this.vipPresenter.subscriptions.size
    }

    override fun onBindViewHolder(holder: VipViewHolder, position: Int) {
        this.vipPresenter.bindSubscriptionAtPos(holder, position)

        // The row and its button lead to the same presenter call, so either tap picks the same
        // plan. The position is read at tap time, and taps without a position are dropped.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) this.vipPresenter.onSubscriptionClick(holder.adapterPosition)
        }
        holder.subscribeBtn.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) this.vipPresenter.onSubscriptionClick(holder.adapterPosition)
        }
    }

    inner class VipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.vip_item_title) lateinit var title: TextView
        @BindView(R.id.vip_item_description) lateinit var price: TextView
        @BindView(R.id.vip_item_durability) lateinit var duration: TextView
        @BindView(R.id.vip_subscribe_btn) lateinit var subscribeBtn: Button

        init {
            // itemView is the view passed to the constructor, so the lateinit fields are set
            // before the presenter fills them.
            ButterKnife.bind(this, this.itemView)
        }
    }
}
