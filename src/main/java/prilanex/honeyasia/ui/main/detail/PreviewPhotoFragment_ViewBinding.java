/*
 * Binds a PreviewPhotoFragment's single ImageView field to the view with the preview photo id, and
 * unbind sets it back to null.
 */
package prilanex.honeyasia.ui.main.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class PreviewPhotoFragment_ViewBinding implements Unbinder {
  private PreviewPhotoFragment target;

  @UiThread
  public PreviewPhotoFragment_ViewBinding(PreviewPhotoFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.preview_photo, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviewPhotoFragment target = this.target;
    // unbind can run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
