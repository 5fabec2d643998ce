/*
 * Binds the views of a FilterFragment's layout to its fields and clears them again. The
 * constructor looks up each view by id in the given root and casts it, and unbind nulls the same
 * fields. unbind may run only once per binding object.
 */
package prilanex.honeyasia.ui.main.filter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appyvet.materialrangebar.RangeBar;

import prilanex.honeyasia.R;

public final class FilterFragment_ViewBinding implements Unbinder {
    private FilterFragment target;

    @UiThread
    public FilterFragment_ViewBinding(FilterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.genderTextType = Utils.findRequiredViewAsType(source, R.id.settings_gender_type_text, "field 'genderTextType'", TextView.class);
        target.genderWrapper = Utils.findRequiredViewAsType(source, R.id.settings_gender_wrapper, "field 'genderWrapper'", RelativeLayout.class);
        target.ageRange = Utils.findRequiredViewAsType(source, R.id.settings_age_range_text, "field 'ageRange'", TextView.class);
        target.ageRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.settings_range_bar, "field 'ageRangeSeekBar'", RangeBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filter_settings_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FilterFragment target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the fragment's references to the view tree, so the views must not be
        // used after unbind.
        target.genderTextType = null;
        target.genderWrapper = null;
        target.ageRange = null;
        target.ageRangeSeekBar = null;
        target.recyclerView = null;
    }
}
