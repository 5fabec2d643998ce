// Stand-in for android.arch.navigation's NavController and its graph (androidx.navigation names, support-library
// fragments); no registry here serves it. Graphs are res/xml files (aapt v1 takes no res/navigation).
package androidx.navigation

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import org.xmlpull.v1.XmlPullParser

class NavAction(val destinationId: Int, val popUpTo: Int, val popUpToInclusive: Boolean)

class NavDestination(val id: Int, val className: String, val label: CharSequence?, val isActivity: Boolean) {
    val actions = HashMap<Int, NavAction>()
}

class NavGraph(val startDestination: Int, val nodes: Map<Int, NavDestination>) {
    companion object {
        /** Reads attributes by name, so neither namespaces nor the app's R matter. */
        fun parse(res: Resources, xmlId: Int): NavGraph {
            val parser = res.getXml(xmlId)
            val nodes = HashMap<Int, NavDestination>()
            var start = 0
            var current: NavDestination? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val ids = HashMap<String, Int>()
                var name: String? = null
                var label: CharSequence? = null
                var inclusive = false
                for (i in 0 until parser.attributeCount) {
                    when (val key = parser.getAttributeName(i)) {
                        "name" -> name = parser.getAttributeValue(i)
                        "label" -> parser.getAttributeResourceValue(i, 0).let {
                            label = if (it != 0) res.getText(it) else parser.getAttributeValue(i)
                        }
                        "popUpToInclusive" -> inclusive = parser.getAttributeBooleanValue(i, false)
                        else -> ids[key] = parser.getAttributeResourceValue(i, 0)
                    }
                }
                when (parser.name) {
                    "navigation" -> start = ids["startDestination"] ?: 0
                    "fragment", "activity" -> {
                        current = NavDestination(ids.getValue("id"), name!!, label, parser.name == "activity")
                        nodes[current.id] = current
                    }
                    "action" -> current?.actions?.put(ids.getValue("id"),
                            NavAction(ids["destination"] ?: 0, ids["popUpTo"] ?: 0, inclusive))
                }
            }
            return NavGraph(start, nodes)
        }
    }
}

/**
 * Swaps fragment destinations in the host's container (the host's id) through its child FragmentManager: the
 * first destination is the root, each later one a back stack entry named "<destination id>:<serial>", so Back
 * (the host is the activity's primary navigation fragment) pops them; activity destinations are started.
 */
class NavController(private val host: Fragment, val graph: NavGraph) {

    private class Entry(val destination: NavDestination, val name: String?)

    private val backStack = ArrayList<Entry>()
    private var root: Entry? = null
    private val listeners = ArrayList<(NavController, NavDestination) -> Unit>()

    val currentDestination: NavDestination?
        get() = backStack.lastOrNull()?.destination

    internal val rootId: Int
        get() = root?.destination?.id ?: 0

    /** [resId] is an action of the current destination or a destination of the graph. */
    fun navigate(resId: Int) = navigate(resId, null)

    fun navigate(resId: Int, args: Bundle?) {
        val action = currentDestination?.actions?.get(resId)
        if (action != null) navigate(action.destinationId, args, action.popUpTo, action.popUpToInclusive, false)
        else navigate(resId, args, 0, false, false)
    }

    fun navigateUp(): Boolean {
        if (backStack.size < 2) return false
        popTo(backStack.size - 1)
        dispatch()
        return true
    }

    internal fun navigate(destId: Int, args: Bundle?, popUpTo: Int, inclusive: Boolean, singleTop: Boolean) {
        val dest = graph.nodes[destId] ?: throw IllegalArgumentException(
                "navigation destination ${host.resources.getResourceEntryName(destId)} is unknown to this NavController")
        if (popUpTo != 0) {
            val i = backStack.indexOfLast { it.destination.id == popUpTo }
            if (i >= 0) popTo(if (inclusive) i else i + 1)
        }
        if (dest.isActivity) {
            val intent = Intent().setClassName(host.requireContext(), dest.className)
            if (args != null) intent.putExtras(args)
            host.requireActivity().startActivity(intent)
        } else if (!singleTop || currentDestination?.id != destId) {
            val name = if (backStack.isEmpty()) null else "$destId:${serial++}"
            val transaction = host.childFragmentManager.beginTransaction()
                    .replace(host.id, Fragment.instantiate(host.requireContext(), dest.className, args))
            if (name != null) transaction.addToBackStack(name)
            transaction.commitAllowingStateLoss()
            val entry = Entry(dest, name)
            if (name == null) root = entry
            backStack.add(entry)
        }
        dispatch()
    }

    /** Keeps the first [keep] destinations. */
    private fun popTo(keep: Int) {
        backStack.drop(keep).firstOrNull { it.name != null }?.let {
            host.childFragmentManager.popBackStack(it.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        while (backStack.size > keep) backStack.removeAt(backStack.size - 1)
    }

    /** Follows the FragmentManager's back stack after it changed (Back, or a navigation's transactions ran). */
    internal fun onBackStackChanged() {
        val fragmentManager = host.childFragmentManager
        backStack.clear()
        root?.let { backStack.add(it) }
        for (i in 0 until fragmentManager.backStackEntryCount) {
            val name = fragmentManager.getBackStackEntryAt(i).name!!
            backStack.add(Entry(graph.nodes.getValue(name.substringBefore(':').toInt()), name))
        }
        dispatch()
    }

    internal fun restore(rootId: Int) {
        root = Entry(graph.nodes.getValue(rootId), null)
        onBackStackChanged()
    }

    /** The listener is called at once with the current destination, then on each change. */
    internal fun addOnNavigatedListener(listener: (NavController, NavDestination) -> Unit) {
        listeners.add(listener)
        currentDestination?.let { listener(this, it) }
    }

    private fun dispatch() {
        val destination = currentDestination ?: return
        for (listener in ArrayList(listeners)) listener(this, destination)
    }

    companion object {
        private var serial = 0
    }
}
