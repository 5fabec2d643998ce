/*
 * Binds the swipe-refresh container, list and progress indicator of the people layout to a
 * PeopleFragment, and clears them on unbind.
 */
package prilanex.honeyasia.ui.main.people;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class PeopleFragment_ViewBinding implements Unbinder {
    private PeopleFragment target;

    @UiThread
    public PeopleFragment_ViewBinding(PeopleFragment target, View source) {
        this.target = target;

        // Lookups run in order, and the first missing or wrongly typed view throws, leaving the
        // later fields unset.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressCircle = Utils.findRequiredViewAsType(source, R.id.progress_circle, "field 'progressCircle'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PeopleFragment target = this.target;
        // unbind is single-use: after the first call target is null and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing releases the fragment's hold on the views; it touches only the three fields set
        // in the constructor.
        target.swipeRefresh = null;
        target.recyclerView = null;
        target.progressCircle = null;
    }
}
