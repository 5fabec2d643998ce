/*
 * Starts login through the launcher intent and checks four cases. The preview pager must hold four
 * pages, and the login title must follow the current page. Signing in must store a token and a tag
 * list containing Travel before the main screen opens. A token that is already stored must finish
 * login at once and start MainActivity. A refused token must leave login open with a toast
 * mentioning 401.
 */
package prilanex.honeyasia.ui.login

import android.content.Context
import android.support.v4.view.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prilanex.honeyasia.R
import prilanex.honeyasia.Robot
import prilanex.honeyasia.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun previewPagesTitleFollowsPage() {
        val login = Robot.launch().get()
        val pager = login.findViewById<ViewPager>(R.id.login_preview_view_pager)
        assertEquals(4, pager.adapter!!.count)
        val titles = listOf(R.string.preview_first_title, R.string.preview_second_title,
            R.string.preview_third_title, R.string.preview_fourth_title).map { login.getString(it) }
        assertTrue(Robot.texts(login).contains(titles[0]))
        // Walking down from the last page makes every step a real page change, including the
        // return to page 0, so each title is checked after a switch.
        for (page in 3 downTo 0) {
            pager.currentItem = page
            Robot.idle()
            assertEquals(titles[page], login.findViewById<android.widget.TextView>(R.id.login_title).text.toString())
        }
        Robot.view(login, "Log in with Facebook")
    }

    @Test
    fun signInSavesTokenAndTagsThenOpensMain() {
        val main = Robot.signIn("fb-token-lena").get()
        val prefs = Robot.app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        assertTrue(prefs.getString("TOKEN", "")!!.isNotEmpty())
        assertTrue(prefs.getString("TAGS", "")!!.contains("Travel"))
        assertTrue(main is MainActivity)
    }

    @Test
    fun savedTokenSkipsLogin() {
        // commit, not apply, writes the token synchronously, so it is stored before the launch
        // reads the preferences.
        Robot.app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putString("TOKEN", "saved").commit()
        val login = Robot.launch().get()
        assertTrue(login.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedTokenShowsErrorAndStays() {
        System.setProperty("facebook.accessToken", "fb-token-refused")
        val login = Robot.launch().get()
        Robot.click(login, "Log in with Facebook")
        // The toast comes from sign-in work off the main thread, so the looper keeps running until
        // a toast exists.
        Robot.waitFor("error toast") { Robot.toast() != null }
        assertTrue(Robot.toast()!!.contains("401"))
        assertFalse(login.isFinishing)
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
