/*
 * Binds the tag holder's text view by its id and releases it when unbinding.
 */
package prilanex.honeyasia.ui.main.filter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class RecyclerViewTagAdapter$TagViewHolder_ViewBinding implements Unbinder {
    private RecyclerViewTagAdapter.TagViewHolder target;

    @UiThread
    public RecyclerViewTagAdapter$TagViewHolder_ViewBinding(RecyclerViewTagAdapter.TagViewHolder target, View view) {
        this.target = target;
        // Fails at once if the item layout has no view with id tag_text, or if that view is not a
        // TextView.
        target.tag = Utils.findRequiredViewAsType(view, R.id.tag_text, "field 'tag'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewTagAdapter.TagViewHolder target = this.target;
        // unbind may run only once; a second call finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tag = null;
    }
}
