package prilanex.honeyasia

import android.graphics.Rect
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command's host (build/start.sh): launches the manifest's launcher activity as Android does
 * from the launcher intent and prints what its first screen shows, top to bottom. It drives nothing further.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = Robot.launch().get()
        Robot.idle()
        val shown = Robot.views(activity.window.decorView).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
            .sortedBy { val at = IntArray(2); it.getLocationOnScreen(at); at[1] }
        println("== ${activity.javaClass.simpleName} ==")
        for (view in shown) describe(view)?.let { println(it) }
    }

    private fun describe(view: View): String? = when (view) {
        is Button -> "[button] ${view.text}"
        is TextView -> view.text.takeIf { it.isNotBlank() }?.toString()
        is ViewPager -> "[pager: ${view.adapter?.count ?: 0} pages, showing ${view.currentItem + 1}]"
        is TabLayout -> "[tab dots: ${view.tabCount}, selected ${view.selectedTabPosition + 1}]"
        else -> null
    }
}
