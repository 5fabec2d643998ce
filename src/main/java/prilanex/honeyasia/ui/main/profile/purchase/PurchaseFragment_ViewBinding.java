/*
 * Binds a purchase fragment's two view fields, a credit value text and a RecyclerView, to views
 * found by id in an inflated layout, and clears them on unbind. One bind followed by at most one
 * unbind is supported.
 */
package prilanex.honeyasia.ui.main.profile.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  @UiThread
  public PurchaseFragment_ViewBinding(PurchaseFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view is not of the requested class; the
    // quoted field name appears in that error.
    target.creditValue = Utils.findRequiredViewAsType(source, R.id.purchase_credit_value, "field 'creditValue'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.purchase_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    // Calling unbind twice ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditValue = null;
    target.recyclerView = null;
  }
}
