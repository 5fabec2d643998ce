/*
 * Called with the plan code the user picked, for example vip3m.
 */
package prilanex.honeyasia.ui.main.profile.vip

interface VipView {
    fun subscribe(subscription: String)
}
