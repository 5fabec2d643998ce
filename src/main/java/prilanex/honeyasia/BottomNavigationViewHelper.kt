package prilanex.honeyasia

import android.support.design.bottomnavigation.LabelVisibilityMode
import android.support.design.widget.BottomNavigationView

/**
 * Makes the bottom bar show icons only, with no shifting between items.
 */
object BottomNavigationViewHelper {

    fun removeTextLabel(view: BottomNavigationView, itemId: Int) {
        view.menu.findItem(itemId)?.setTitle("")
    }

    fun removeShiftMode(view: BottomNavigationView) {
        view.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED
        view.isItemHorizontalTranslationEnabled = false
    }
}
