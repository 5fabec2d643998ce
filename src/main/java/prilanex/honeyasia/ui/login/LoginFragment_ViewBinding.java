/*
 * Connects five views inside the given root to a LoginFragment's fields, and clears them again
 * later. The constructor looks up each view by resource id and assigns it. unbind nulls the same
 * fields so the fragment no longer holds the views.
 */
package prilanex.honeyasia.ui.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, so the layout and the fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.login_preview_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.login_preview_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.facebookBtn = Utils.findRequiredViewAsType(source, R.id.login_preview_facebook_btn, "field 'facebookBtn'", Button.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.login_notice, "field 'notice'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.facebookBtn = null;
    target.notice = null;
  }
}
