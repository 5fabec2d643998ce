/*
 * Lists the purchasable credit items in a RecyclerView and leaves the data and click handling to
 * PurchasePresenterImpl. Each row is inflated here, filled by the presenter from its position, and
 * a tap is sent back to the presenter with the holder's current position.
 */
package prilanex.honeyasia.ui.main.profile.purchase

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import prilanex.honeyasia.R

class RecyclerPurchaseAdapter(val purchasePresenter: PurchasePresenterImpl) : RecyclerView.Adapter<RecyclerPurchaseAdapter.PurchaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_credit_item, parent, false)
        return PurchaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null skuDetailsList counts as zero rows, so the list stays empty until the presenter
        // has details.
        return this.purchasePresenter.skuDetailsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        this.purchasePresenter.bindCreditAtPos(holder, position)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so a moved row
            // reports its current index. Taps while the holder has no position are ignored.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) this.purchasePresenter.onCreditClick(holder.adapterPosition)
        }

    }

    inner class PurchaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.purchase_item_text) lateinit var itemName: TextView
        @BindView(R.id.purchase_item_price) lateinit var itemPrice: TextView
        @BindView(R.id.purchase_package_icon) lateinit var itemIcon: View

        init {
            ButterKnife.bind(this, view)
        }
    }
}
