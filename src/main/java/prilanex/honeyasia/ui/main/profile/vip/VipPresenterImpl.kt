/*
 * Holds the VIP plan codes and turns them into row text and subscribe requests. The adapter has it
 * fill the row at a position from a fixed code-to-text mapping. A tap passes that position's code
 * to VipView.subscribe.
 */
package prilanex.honeyasia.ui.main.profile.vip

import javax.inject.Inject

class VipPresenterImpl @Inject constructor(val vipView: VipView) : VipPresenter {
    /**
     * The list order sets the row order. One index picks both the text shown and the code sent on
     * a tap.
     */
    val subscriptions = arrayListOf("vip1m", "vip3m", "vip6m", "vip12m")

    override fun bindSubscriptionAtPos(holder: RecyclerVipAdapter.VipViewHolder, pos: Int) {
        // A code that matches no branch leaves the holder's text unchanged.
        when (this.subscriptions[pos]) {
            "vip1m" -> {
                holder.title.text = "VIP 1 month"
                holder.price.text = "S$ 8.98 Per month"
                holder.duration.text = "for 1 month"
            }
            "vip3m" -> {
                holder.title.text = "VIP 3 month"
                holder.price.text = "S$ 8.33 Per month"
                holder.duration.text = "for 3 month"
            }
            "vip6m" -> {
                holder.title.text = "VIP 6 month"
                holder.price.text = "S$ 8.33 Per month"
                holder.duration.text = "for 6 month"
            }
            "vip12m" -> {
                holder.title.text = "VIP 12 month"
                holder.price.text = "S$ 8.25 Per month"
                holder.duration.text = "for 12 month"
            }
        }
    }

    override fun onSubscriptionClick(pos: Int) {
        // For example, pos 1 sends vip3m. A pos outside 0 to 3 throws IndexOutOfBoundsException.
        this.vipView.subscribe(subscriptions[pos])
    }
}
