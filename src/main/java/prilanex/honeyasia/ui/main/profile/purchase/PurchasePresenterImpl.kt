/*
 * Holds the product details list that the purchase grid shows, fills each cell from it, and
 * forwards load and click requests to the view. The list stays null until the fragment's observer
 * sets it. The adapter should ask only for positions inside that list.
 */
package prilanex.honeyasia.ui.main.profile.purchase

import android.support.v4.content.ContextCompat

import com.android.billingclient.api.SkuDetails

import javax.inject.Inject

import prilanex.honeyasia.R

class PurchasePresenterImpl @Inject constructor(val purchaseView: PurchaseView):PurchasePresenter {

    var skuDetailsList: ArrayList<SkuDetails>? = null

    override fun bindCreditAtPos(holder: RecyclerPurchaseAdapter.PurchaseViewHolder, pos: Int) {
        // Description and price come straight from the billing library's product details. The
        // price is already a formatted string, currency included.
        holder.itemName.text = skuDetailsList!![pos].description
        holder.itemPrice.text = skuDetailsList!![pos].price
        // Icon is chosen by product id; unknown ids leave the background untouched
        when (skuDetailsList!![pos].sku){
            "honey.package01" -> holder.itemIcon.background = ContextCompat.getDrawable(holder.itemIcon.context, R.drawable.ic_credit_package01)
            "honey.package02" -> holder.itemIcon.background = ContextCompat.getDrawable(holder.itemIcon.context, R.drawable.ic_credit_package02)
            "honey.package03" -> holder.itemIcon.background = ContextCompat.getDrawable(holder.itemIcon.context, R.drawable.ic_credit_package03)
            "honey.package04" -> holder.itemIcon.background = ContextCompat.getDrawable(holder.itemIcon.context, R.drawable.ic_credit_package04)
            "android.test.purchased" -> holder.itemIcon.background = ContextCompat.getDrawable(holder.itemIcon.context, R.drawable.ic_coin)
        }

    }

    override fun onLoadPurchases() {
       purchaseView.loadPurchases()
    }

    override fun onCreditClick(pos: Int) {
        // Only the product id goes back to the view, which builds the billing request from it.
        purchaseView.purchaseCreditItem(skuDetailsList!![pos].sku)
    }
}
