/*
 * Attaches eleven views of a DetailProfileFragment to its fields: a view pager with its tab
 * layout, close and options controls, an online indicator, name, location, looking-for and about
 * texts, an interests list, and a message button. unbind clears all eleven. The lookups run in the
 * order written against the given root, and a failing lookup stops the rest.
 */
package prilanex.honeyasia.ui.main.detail;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class DetailProfileFragment_ViewBinding implements Unbinder {
  private DetailProfileFragment target;

  @UiThread
  public DetailProfileFragment_ViewBinding(DetailProfileFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.detail_view_pager, "field 'viewPager'", ViewPager.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.detail_close_btn, "field 'closeBtn'", ImageButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.detail_preview_tab_layout, "field 'tabLayout'", TabLayout.class);
    // onlineIcon and optionsIcon use the untyped lookup, so they are plain Views and any widget
    // type at those ids is accepted.
    target.onlineIcon = Utils.findRequiredView(source, R.id.detail_online_indicator, "field 'onlineIcon'");
    target.name = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'name'", TextView.class);
    target.optionsIcon = Utils.findRequiredView(source, R.id.detail_option_icon, "field 'optionsIcon'");
    target.locationText = Utils.findRequiredViewAsType(source, R.id.detail_location_text, "field 'locationText'", TextView.class);
    target.lookingForText = Utils.findRequiredViewAsType(source, R.id.detail_looking_text, "field 'lookingForText'", TextView.class);
    target.aboutText = Utils.findRequiredViewAsType(source, R.id.detail_about_text, "field 'aboutText'", TextView.class);
    target.interestsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_user_interests_recycler_view, "field 'interestsRecyclerView'", RecyclerView.class);
    // The floating action button type is checked here, so changing this widget's class in the
    // layout makes binding throw.
    target.messageBtn = Utils.findRequiredViewAsType(source, R.id.detail_message_fab, "field 'messageBtn'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    DetailProfileFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.closeBtn = null;
    target.tabLayout = null;
    target.onlineIcon = null;
    target.name = null;
    target.optionsIcon = null;
    target.locationText = null;
    target.lookingForText = null;
    target.aboutText = null;
    target.interestsRecyclerView = null;
    target.messageBtn = null;
  }
}
