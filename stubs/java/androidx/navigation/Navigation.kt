// Stand-in for android.arch.navigation's Activity.findNavController (androidx.navigation names); no registry here
// serves it.
package androidx.navigation

import android.app.Activity
import android.view.View

/** The NavController of the nav host whose view (or a view above it) is [viewId]; NavHostFragment tags its view. */
fun Activity.findNavController(viewId: Int): NavController {
    var view: View? = findViewById(viewId)
    while (view != null) {
        (view.tag as? NavController)?.let { return it }
        view = view.parent as? View
    }
    throw IllegalArgumentException("View ${resources.getResourceEntryName(viewId)} has no NavController")
}
