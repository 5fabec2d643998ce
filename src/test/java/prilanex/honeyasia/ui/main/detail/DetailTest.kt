/*
 * Tests the person detail screen reached from the people grid. openPerson signs in, taps the named
 * person, and waits for both the details and the current user, because the message button's result
 * depends on the signed-in account. The tests check the shown text, pager and interests, the
 * fallbacks for empty fields, and blocking from the popup. They also check the message button,
 * which either opens the room directly or, through gate, shows a dialog whose positive button
 * leads to a fragment that the caller checks.
 */
package prilanex.honeyasia.ui.main.detail

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import prilanex.honeyasia.R
import prilanex.honeyasia.Robot
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.chat.room.RoomFragment
import prilanex.honeyasia.ui.main.people.PeopleFragment
import prilanex.honeyasia.ui.main.people.peopleNames
import prilanex.honeyasia.ui.main.people.pullToRefresh
import prilanex.honeyasia.ui.main.profile.purchase.PurchaseFragment
import prilanex.honeyasia.ui.main.profile.vip.VipFragment
import prilanex.honeyasia.ui.main.screen

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    /** Signs in with [token], taps [name] in the people grid and waits for the details and the current user. */
    private fun openPerson(token: String, name: String): Pair<MainActivity, DetailProfileFragment> {
        val main = Robot.signIn(token).get()
        val index = peopleNames(main).indexOf(name)
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the !! fails if
        // the person's row is not on screen.
        main.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        Robot.idle()
        val detail = screen(main) as DetailProfileFragment
        // The details alone are not enough, because the message button also needs the current
        // user, which arrives separately.
        Robot.waitFor("details") { detail.name.text.isNotEmpty() && main.viewModel.currentUser != null }
        return main to detail
    }

    private fun text(detail: DetailProfileFragment) = listOf(detail.name, detail.aboutText, detail.locationText, detail.lookingForText)
        .map { it.text.toString() }

    @Test
    fun detailsShowThePersonAndCloseGoesBack() {
        // nanoTime makes this token differ from every other test's token, so the test signs in
        // with an account of its own.
        val (main, detail) = openPerson("fb-token-detail-${System.nanoTime()}", "Lena")
        assertEquals(listOf("Lena, 32", "Love travelling and live music.",
            "Singapore", "male"), text(detail))
        assertEquals(2, detail.viewPager.adapter!!.count)
        assertEquals(2, detail.tabLayout.tabCount)
        assertEquals(listOf("Travel", "Music"), Robot.views(detail.interestsRecyclerView).filterIsInstance<TextView>().map { it.text.toString() })
        assertFalse(main.supportActionBar!!.isShowing)
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottom_bar).visibility)

        // Closing pops back to the people grid, which shows the action bar again.
        detail.closeBtn.performClick()
        Robot.idle()
        assertTrue(screen(main) is PeopleFragment)
        assertTrue(main.supportActionBar!!.isShowing)
    }

    @Test
    fun ageLeavesOutABirthdayStillAheadThisYear() {
        // Mark is 36 and has his birthday on 31 December
        val (_, detail) = openPerson("fb-token-age-${System.nanoTime()}", "Mark")
        assertEquals("Mark, 36", detail.name.text.toString())
    }

    @Test
    fun emptyAboutAndLocationFallBackAndBlockedPersonIsNoLongerListed() {
        val (main, detail) = openPerson("fb-token-block-${System.nanoTime()}", "Anna")
        // subList(1, 3) keeps the about and location texts and leaves out the name and looking-for
        // texts.
        assertEquals(listOf("A mysterious human being", "On mother earth"), text(detail).subList(1, 3))

        detail.optionsIcon.performClick()
        Robot.idle()
        assertTrue(detail.popupWindow.isShowing)
        detail.popupWindow.contentView.findViewById<View>(R.id.popup_block_btn).performClick()
        Robot.waitFor("block toast") { Robot.toast() == "User blocked" }
        assertFalse(detail.popupWindow.isShowing)
        assertTrue(screen(main) is PeopleFragment)
        // The grid is reloaded so that it reflects the block instead of the rows fetched before
        // it.
        pullToRefresh(main)
        assertFalse(peopleNames(main).contains("Anna"))
    }

    @Test
    fun unexpiredVipOpensTheChatRoom() {
        val (main, detail) = openPerson("fb-token-mark", "Lena")
        detail.messageBtn.performClick()
        Robot.idle()
        val room = screen(main) as RoomFragment
        // The room id joins the person's id and the signed-in user's id with a hyphen, and
        // SENDERID is the first of the two.
        assertEquals("5c7b0000000000000000b001-5c7b0000000000000000b002", room.arguments!!.getString("ROOM_ID"))
        assertEquals("5c7b0000000000000000b001", room.arguments!!.getString("SENDERID"))
    }

    /** Expired VIP: the dialog; Cancel closes it, OK leads on by the credit. */
    private fun gate(token: String, person: String): Any? {
        val (main, detail) = openPerson(token, person)
        detail.messageBtn.performClick()
        Robot.idle()
        val cancelled = ShadowDialog.getLatestDialog() as AlertDialog
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Robot.idle()
        assertFalse(cancelled.isShowing)
        assertTrue(screen(main) is DetailProfileFragment)

        detail.messageBtn.performClick()
        Robot.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The second tap must raise a new dialog rather than show the dismissed one again.
        assertTrue(dialog !== cancelled && dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Robot.idle()
        assertFalse(dialog.isShowing)
        // Returns whatever is on screen after OK, so each caller checks its own destination.
        return screen(main)
    }

    @Test
    fun expiredVipWithCreditOfNineOrLessLeadsToPurchase() {
        // Lena: 5 credit, VIP expired
        assertTrue(gate("fb-token-lena", "Mark") is PurchaseFragment)
    }

    @Test
    fun expiredVipWithCreditOverNineLeadsToVip() {
        // Anna: 20 credit, VIP expired
        assertTrue(gate("fb-token-anna", "Lena") is VipFragment)
    }
}
