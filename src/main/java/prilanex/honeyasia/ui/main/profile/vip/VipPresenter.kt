/*
 * Contract the VIP adapter uses to fill rows and report taps by position.
 */
package prilanex.honeyasia.ui.main.profile.vip

interface VipPresenter {
    fun bindSubscriptionAtPos(holder: RecyclerVipAdapter.VipViewHolder, pos: Int)
    fun onSubscriptionClick(pos: Int)
}
