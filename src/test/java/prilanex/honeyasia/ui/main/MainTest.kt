/*
 * Checks the main screen after sign-in. The test first waits until the view model has loaded the
 * current user and connected its socket. It then checks the action bar, the storage permission
 * request, and the bottom bar's three icon-only items. screen looks inside the nav host fragment's
 * child manager to find the fragment on show. The loop uses it to confirm that tapping each item
 * both shows that item's fragment and marks the item as selected.
 */
package prilanex.honeyasia.ui.main

import android.Manifest
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prilanex.honeyasia.R
import prilanex.honeyasia.Robot
import prilanex.honeyasia.ui.main.chat.ChatFragment
import prilanex.honeyasia.ui.main.people.PeopleFragment
import prilanex.honeyasia.ui.main.profile.ProfileFragment

/** The fragment the main nav host shows now. */
fun screen(main: MainActivity): Fragment? =
    main.supportFragmentManager.findFragmentById(R.id.main_navigation_fragment)!!
        .childFragmentManager.findFragmentById(R.id.main_navigation_fragment)

@RunWith(RobolectricTestRunner::class)
class MainTest {

    @Test
    fun mainScreenLoadsUserConnectsAndSwitchesScreens() {
        val main = Robot.signIn("fb-token-mark").get()
        // Both values are set by background work, so the looper is idled repeatedly until both
        // hold.
        Robot.waitFor("current user and socket") { main.viewModel.currentUser != null && main.viewModel.socket?.connected() == true }
        assertEquals("Mark", main.viewModel.currentUser!!.name)
        assertTrue(main.supportActionBar!!.isShowing)
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())

        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_bar)
        val items = (0 until bar.menu.size()).map { bar.menu.getItem(it) }
        assertEquals(listOf(R.id.people_fragment, R.id.messages_fragment, R.id.profile_fragment), items.map { it.itemId })
        assertTrue(items.all { it.title.isEmpty() && it.icon != null })
        assertTrue(screen(main) is PeopleFragment)

        // The list ends back on people, so every tap moves away from the fragment shown before it,
        // and a stale fragment cannot satisfy the check.
        for ((id, type) in listOf(R.id.messages_fragment to ChatFragment::class.java,
                R.id.profile_fragment to ProfileFragment::class.java, R.id.people_fragment to PeopleFragment::class.java)) {
            bar.findViewById<android.view.View>(id).performClick()
            Robot.idle()
            assertTrue(type.isInstance(screen(main)))
            assertEquals(id, bar.selectedItemId)
        }
    }
}
