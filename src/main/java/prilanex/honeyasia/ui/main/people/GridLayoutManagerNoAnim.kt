/*
 * Grid layout manager that turns off predictive item animations, so RecyclerView skips that
 * pre-layout pass.
 */
package prilanex.honeyasia.ui.main.people

import android.content.Context
import android.support.v7.widget.GridLayoutManager

class GridLayoutManagerNoAnim(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
