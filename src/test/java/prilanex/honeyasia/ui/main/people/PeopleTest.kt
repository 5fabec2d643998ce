/*
 * Robolectric tests drive the people grid and its filter through the signed-in app. Each test
 * signs in with a fresh token, waits on the presenter's list through peopleNames, then scrolls,
 * refreshes, taps or rewrites saved preferences and checks what the grid loads next. The filter
 * test saves its choices with the Filter screen's Update button and reads them back from the
 * "PREFERENCES" shared preferences. The saved-filter test goes the other way: it commits
 * preferences first, then pulls to refresh so the next load reads them.
 */
package prilanex.honeyasia.ui.main.people

import android.content.Context
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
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
import prilanex.honeyasia.ui.main.detail.DetailProfileFragment
import prilanex.honeyasia.ui.main.filter.FilterFragment
import prilanex.honeyasia.ui.main.screen

/** Names the people grid holds once a load has landed (and [count] people, if given). */
fun peopleNames(main: MainActivity, count: Int? = null): List<String> {
    // The cast throws if another screen, such as the filter, is still shown.
    val people = screen(main) as PeopleFragment
    // The wait ends only when a list of the wanted size is present (any size when count is null)
    // and the spinner is down, so a load still in flight is never read half-way; `== true` turns a
    // null list into false.
    Robot.waitFor("people list") {
        people.peoplePresenter.people?.let { count == null || it.size == count } == true && !people.swipeRefresh.isRefreshing
    }
    // The `!!` holds because the wait above only ends on a non-null list.
    return people.peoplePresenter.people!!.map { it.name }
}

/** Pull-to-refresh: the listener the swipe layout [layout] calls once its spinner has come down (Robolectric runs no view animations). */
fun pullToRefresh(main: MainActivity, layout: Int = R.id.swipe_refresh) {
    val swipe = main.findViewById<SwipeRefreshLayout>(layout)
    // getDeclaredField throws NoSuchFieldException if the support library's private field has
    // another name.
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/**
 * Every test builds its own activity through Robot.signIn, so grid and view-model state never
 * carries over between tests.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleTest {

    @Test
    fun gridPagesUntilEmptyPageRefreshesAndOpensPerson() {
        // The nanoTime suffix makes each token unique per run, so the paging counters start fresh.
        val main = Robot.signIn("fb-token-people-${System.nanoTime()}").get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Two spans lay the people out two to a row.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        // page 1 shows whole, so the grid's scroll listener asks for page 2 at once; the seeded people born 18-40 years ago
        assertEquals(listOf("Lena", "Mark", "Anna", "Mei", "Kenji", "Sara", "Yuki"), peopleNames(main, 7))
        assertTrue(Robot.texts(main).containsAll(listOf("Lena", "Mark")))
        // A positive page means paging has moved on and has not yet hit an empty answer.
        assertTrue(main.viewModel.page > 0)

        list.scrollToPosition(6)
        // Reaching the last of the 7 rows asks for page 3, which comes back empty; the test reads
        // a negative page as that signal.
        Robot.waitFor("empty page 3") { main.viewModel.page < 0 }
        list.scrollToPosition(0)
        Robot.idle()
        // Scrolling away and back must not ask again: peoplePage stays at 3 and the adapter keeps
        // 7 rows, so an exhausted list is neither re-requested nor duplicated.
        list.scrollToPosition(6)
        Robot.idle()
        assertEquals(3, main.viewModel.peoplePage)
        assertEquals(7, list.adapter!!.itemCount)

        list.scrollToPosition(0)
        Robot.idle()
        pullToRefresh(main)
        // A refresh resets paging to page 1.
        assertEquals(1, main.viewModel.page)
        // Only the first four are compared, because the refreshed list may already have paged
        // further.
        assertEquals(listOf("Lena", "Mark", "Anna", "Mei"), peopleNames(main).take(4))

        // Child 0 is the first grid cell; tapping it opens the detail screen with that person's id
        // in the "ID" argument.
        list.getChildAt(0).performClick()
        Robot.idle()
        val detail = screen(main) as DetailProfileFragment
        assertEquals("5c7b0000000000000000b001", detail.arguments!!.getString("ID"))
    }

    @Test
    fun filterShowsDefaultsTogglesTagsAndUpdateReloadsPeople() {
        val main = Robot.signIn("fb-token-filter-${System.nanoTime()}").get()
        // Waits for the full first load, so the filter opens on a settled list.
        peopleNames(main, 7)
        Robot.click(main, "Filter")
        val filter = screen(main) as FilterFragment
        // With nothing saved, the filter shows 18 to 40 and "All".
        assertEquals("18 - 40", filter.ageRange.text.toString())
        assertEquals(listOf("18", "40"), listOf(filter.ageRangeSeekBar.leftPinValue, filter.ageRangeSeekBar.rightPinValue))
        assertEquals("All", filter.genderTextType.text.toString())
        // The filter screen hides the bottom bar.
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottom_bar).visibility)
        val tags = listOf("Travel", "Music", "Cooking", "Sports", "Movies", "Reading")
        // Every tag is listed and none starts selected.
        assertTrue(tags.none { selected(Robot.view(main, it)) } && Robot.texts(main).containsAll(tags))

        // Tapping Travel twice toggles it on and then off, so only Music stays selected.
        for (tag in listOf("Music", "Travel", "Travel")) tapTag(main, tag)
        assertEquals(listOf("Music"), tags.filter { selected(Robot.view(main, it)) })

        filter.genderWrapper.performClick()
        Robot.idle()
        // getLatestDialog returns the gender picker that the click just opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.female_wrapper).performClick()
        Robot.idle()
        assertEquals("Female", filter.genderTextType.text.toString())
        // Choosing an option both sets the label and dismisses the dialog.
        assertFalse(dialog.isShowing)

        // the youngest age leaves out Anna (28); the pins follow a drag as this call sets them
        filter.ageRangeSeekBar.setRangePinsByValue(29f, 40f)
        assertEquals("29 - 40", filter.ageRange.text.toString())
        Robot.click(main, "Update")

        val prefs = Robot.app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        // The default of 2 makes a missing key fail the check; 0 is what choosing Female saves.
        assertEquals(0, prefs.getInt("GENDER", 2))
        assertEquals(listOf(29, 40), listOf(prefs.getInt("MIN_YEAR", 0), prefs.getInt("MAX_YEAR", 0)))
        // CHOSEN_TAGS holds JSON, so the tag name appears in quotes.
        assertTrue(prefs.getString("CHOSEN_TAGS", "")!!.contains("\"Music\""))
        // Update returns to the people list.
        assertTrue(screen(main) is PeopleFragment)
        // women with Music aged 29 to 40
        assertEquals(listOf("Lena", "Yuki"), peopleNames(main, 2))
    }

    @Test
    fun savedFilterIsShownAndEachPartNarrowsThePeople() {
        val prefs = Robot.app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the values are in place before sign-in or a refresh
        // reads them.
        fun save(minAge: Int, maxAge: Int, gender: Int, tag: String) = prefs.edit().putInt("MIN_YEAR", minAge)
            .putInt("MAX_YEAR", maxAge).putInt("GENDER", gender).putString("CHOSEN_TAGS", tag).commit()
        // men with Sports aged 25 to 40
        save(25, 40, 1, "[{\"_id\":\"5c7a0000000000000000a004\",\"name\":\"Sports\"}]")
        // Signing in after saving makes the very first load use the saved filter.
        val main = Robot.signIn("fb-token-saved-${System.nanoTime()}").get()
        assertEquals(listOf("Mark", "Kenji"), peopleNames(main))

        Robot.click(main, "Filter")
        val filter = screen(main) as FilterFragment
        assertEquals("25 - 40", filter.ageRange.text.toString())
        assertEquals(listOf("25", "40"), listOf(filter.ageRangeSeekBar.leftPinValue, filter.ageRangeSeekBar.rightPinValue))
        // A saved GENDER of 1 shows as "Male".
        assertEquals("Male", filter.genderTextType.text.toString())
        assertEquals(listOf("Sports"), listOf("Travel", "Music", "Cooking", "Sports", "Movies", "Reading").filter { selected(Robot.view(main, it)) })
        // Back brings the people list's swipe layout on screen again for pullToRefresh.
        main.onBackPressed()
        Robot.idle()

        // one part at a time; a refresh reads the saved filter again (an answer to the last filter may still land first)
        for ((filterSaved, names) in listOf(
                { save(18, 40, 1, "") } to listOf("Mark", "Kenji"),
                { save(18, 29, 2, "") } to listOf("Anna", "Sara"),
                { save(18, 40, 2, "[{\"_id\":\"5c7a0000000000000000a003\",\"name\":\"Cooking\"}]") } to listOf("Anna", "Mei"))) {
            filterSaved()
            pullToRefresh(main)
            val people = screen(main) as PeopleFragment
            // runCatching swallows the wait's timeout, so the assert below reports the names that
            // actually arrived.
            runCatching { Robot.waitFor("people $names") { people.peoplePresenter.people?.map { it.name } == names } }
            assertEquals(names, people.peoplePresenter.people?.map { it.name })
        }
    }

    /** A touch on a tag lands on its row, the clickable parent of the text. */
    private fun tapTag(main: MainActivity, name: String) {
        (Robot.view(main, name).parent as View).performClick()
        // Lets the click's work finish before the next tap or colour check.
        Robot.idle()
    }

    /**
     * Selection shows only as text colour; any colour other than white counts as not selected.
     */
    private fun selected(tag: TextView) = tag.currentTextColor == Color.WHITE
}
