/*
 * Wires the four views of one VIP plan row into a VipViewHolder and clears them again. The
 * constructor finds each view by id under the source view and casts it to its type. unbind nulls
 * the fields and the holder reference, so each binding is released once.
 */
package prilanex.honeyasia.ui.main.profile.vip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

// Looked up by name through ButterKnife.bind, hence the binary-style class name.
public final class RecyclerVipAdapter$VipViewHolder_ViewBinding implements Unbinder {
    private RecyclerVipAdapter.VipViewHolder target;

    @UiThread
    public RecyclerVipAdapter$VipViewHolder_ViewBinding(RecyclerVipAdapter.VipViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(
                source, R.id.vip_item_title, "field 'title'", TextView.class);
        // The price field is filled from the view with id vip_item_description, so the field name
        // and the layout id differ.
        target.price = Utils.findRequiredViewAsType(
                source, R.id.vip_item_description, "field 'price'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(
                source, R.id.vip_item_durability, "field 'duration'", TextView.class);
        target.subscribeBtn = Utils.findRequiredViewAsType(
                source, R.id.vip_subscribe_btn, "field 'subscribeBtn'", Button.class);
    }

    @Override
    public void unbind() {
        RecyclerVipAdapter.VipViewHolder target = this.target;
        // Calling unbind again after the fields are cleared throws here instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.title = null;
        target.price = null;
        target.duration = null;
        target.subscribeBtn = null;
    }
}
