/*
 * Screen callbacks the presenter uses to load products or to buy one by id.
 */
package prilanex.honeyasia.ui.main.profile.purchase

interface PurchaseView {
    fun loadPurchases()
    fun purchaseCreditItem(id: String)
}
