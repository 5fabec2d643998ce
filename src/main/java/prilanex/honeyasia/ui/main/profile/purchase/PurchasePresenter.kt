/*
 * Actions that the purchase grid's adapter and fragment ask of the presenter.
 */
package prilanex.honeyasia.ui.main.profile.purchase

interface PurchasePresenter {
    fun bindCreditAtPos(holder: RecyclerPurchaseAdapter.PurchaseViewHolder, pos: Int)
    fun onLoadPurchases()
    fun onCreditClick(pos: Int)
}
