/*
 * Ties a profile fragment's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up nine views by id inside the given source view, checks that each exists
 * and has the expected type, and stores it on the fragment. unbind drops the fragment reference
 * and nulls all nine fields. One binding object supports one bind and at most one unbind.
 */
package prilanex.honeyasia.ui.main.profile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import prilanex.honeyasia.R;

public final class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks this binding as already cleared.
   */
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // class; the quoted text names the field in that error message.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_circle_image, "field 'profileImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'name'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.profile_balance, "field 'balance'", TextView.class);
    target.informationWrapper = Utils.findRequiredViewAsType(source, R.id.profile_information_wrapper, "field 'informationWrapper'", RelativeLayout.class);
    target.photosWrapper = Utils.findRequiredViewAsType(source, R.id.profile_photos_wrapper, "field 'photosWrapper'", RelativeLayout.class);
    target.accountMoneyWrapper = Utils.findRequiredViewAsType(source, R.id.profile_account_money_wrapper, "field 'accountMoneyWrapper'", RelativeLayout.class);
    target.requestWrapper = Utils.findRequiredViewAsType(source, R.id.profile_request_wrapper, "field 'requestWrapper'", RelativeLayout.class);
    target.logoutWrapper = Utils.findRequiredViewAsType(source, R.id.profile_logout_wrapper, "field 'logoutWrapper'", RelativeLayout.class);
    target.vipWrapper = Utils.findRequiredViewAsType(source, R.id.profile_vip_wrapper, "field 'vipWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind fails loudly here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer keeps the fragment reachable.
    this.target = null;

    // Nulling the view fields lets the old view hierarchy be garbage collected while the fragment
    // itself lives on, for example after its view is destroyed.
    target.profileImage = null;
    target.name = null;
    target.balance = null;
    target.informationWrapper = null;
    target.photosWrapper = null;
    target.accountMoneyWrapper = null;
    target.requestWrapper = null;
    target.logoutWrapper = null;
    target.vipWrapper = null;
  }
}
