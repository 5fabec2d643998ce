/*
 * Binds a PhotosViewHolder's image view and delete button from the inflated item, and clears them
 * again on unbind. Each view is looked up by id and type, and the lookup fails if the view is
 * missing.
 */
package prilanex.honeyasia.ui.main.profile.photos;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

// ButterKnife finds this binding by the holder's binary class name.
public final class RecyclerPhotosAdapter$PhotosViewHolder_ViewBinding implements Unbinder {
    private RecyclerPhotosAdapter.PhotosViewHolder target;

    @UiThread
    public RecyclerPhotosAdapter$PhotosViewHolder_ViewBinding(RecyclerPhotosAdapter.PhotosViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.photos_image, "field 'image'", ImageView.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.photos_delete_icon, "field 'deleteBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        RecyclerPhotosAdapter.PhotosViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are, so a second unbind call finds it null and
        // throws.
        this.target = null;

        target.image = null;
        target.deleteBtn = null;
    }
}
