/*
 * Binds a VIP fragment's view pager, tab layout and RecyclerView to views found by id in an
 * inflated layout, and nulls them again on unbind. The binding is single use: one bind, then at
 * most one unbind.
 */
package prilanex.honeyasia.ui.main.profile.vip;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  @UiThread
  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, naming the field
    // from the quoted text.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vip_preview_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.vip_preview_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vip_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipFragment target = this.target;
    // The null target left by a first unbind makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.recyclerView = null;
  }
}
