/*
 * Wires the three views of one purchase row into a PurchaseViewHolder's fields and later clears
 * them. The constructor looks up each view by id under the source view and stores it in the
 * holder. unbind nulls those fields and drops the holder reference, so each binding can be
 * released once.
 */
package prilanex.honeyasia.ui.main.profile.purchase;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

// Looked up by name through ButterKnife.bind, hence the binary-style class name.
public final class RecyclerPurchaseAdapter$PurchaseViewHolder_ViewBinding implements Unbinder {
    private RecyclerPurchaseAdapter.PurchaseViewHolder target;

    @UiThread
    public RecyclerPurchaseAdapter$PurchaseViewHolder_ViewBinding(RecyclerPurchaseAdapter.PurchaseViewHolder target,
            View source) {
        this.target = target;

        target.itemName = Utils.findRequiredViewAsType(source, R.id.purchase_item_text, "field 'itemName'",
                TextView.class);
        target.itemPrice = Utils.findRequiredViewAsType(source, R.id.purchase_item_price, "field 'itemPrice'",
                TextView.class);
        // itemIcon is a plain View field, so the untyped lookup is used with no cast.
        target.itemIcon = Utils.findRequiredView(source, R.id.purchase_package_icon, "field 'itemIcon'");
    }

    @Override
    public void unbind() {
        RecyclerPurchaseAdapter.PurchaseViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.itemName = null;
        target.itemPrice = null;
        target.itemIcon = null;
    }
}
