/*
 * Links a ChatFragment's swipe-refresh container and its list to views in the given root. unbind
 * nulls both again so the fragment releases them.
 */
package prilanex.honeyasia.ui.main.chat;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.chat_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
