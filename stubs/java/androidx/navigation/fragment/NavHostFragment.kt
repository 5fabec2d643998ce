// Stand-in for android.arch.navigation's NavHostFragment and Fragment.findNavController (androidx.navigation names,
// support-library fragments); no registry here serves it.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.NavGraph

/** A layout's <fragment> nav host: reads app:navGraph, shows the start destination, handles Back for the activity. */
class NavHostFragment : Fragment() {

    private var graphId = 0

    lateinit var navController: NavController
        private set

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        for (i in 0 until attrs.attributeCount) {
            if (attrs.getAttributeName(i) == "navGraph") graphId = attrs.getAttributeResourceValue(i, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) graphId = savedInstanceState.getInt("navGraph")
        navController = NavController(this, NavGraph.parse(resources, graphId))
        childFragmentManager.addOnBackStackChangedListener { navController.onBackStackChanged() }
        // The activity's Back pops the primary navigation fragment's child back stack first.
        requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commitAllowingStateLoss()
        if (savedInstanceState == null) navController.navigate(navController.graph.startDestination)
        else navController.restore(savedInstanceState.getInt("navRoot"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            FrameLayout(inflater.context).apply {
                id = this@NavHostFragment.id
                tag = navController
            }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("navGraph", graphId)
        outState.putInt("navRoot", navController.rootId)
    }
}

/** The NavController of the nearest NavHostFragment among this fragment and its parents. */
fun Fragment.findNavController(): NavController {
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment is NavHostFragment) return fragment.navController
        fragment = fragment.parentFragment
    }
    throw IllegalStateException("Fragment $this is not inside a NavHostFragment")
}
