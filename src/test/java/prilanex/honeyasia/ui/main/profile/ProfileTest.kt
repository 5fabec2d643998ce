/*
 * Robolectric tests for the profile tab, plus companion helpers that CreditTest also uses. The
 * helpers sign in and open the profile tab, tap a label through its clickable ancestor, open a row
 * and wait for its fragment, and upload a generated avatar through the picker's result. They can
 * also call the backend with the session token saved in "PREFERENCES". The tests cover the rows
 * and logout, avatar upload, and editing information through the menu's OK action, checking both
 * the screens and the backend.
 */
package prilanex.honeyasia.ui.main.profile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prilanex.honeyasia.R
import prilanex.honeyasia.Robot
import prilanex.honeyasia.ui.login.LoginActivity
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.screen
import prilanex.honeyasia.ui.main.info.ProfileInfoFragment
import prilanex.honeyasia.ui.main.profile.photos.PhotosFragment
import prilanex.honeyasia.ui.main.profile.purchase.PurchaseFragment
import prilanex.honeyasia.ui.main.profile.vip.VipFragment

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
        /**
         * Reads TOKEN afresh on every call; logout empties it, which the logout test checks.
         */
        fun token(): String = Robot.app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getString("TOKEN", "")!!

        /** Signs in with [token] and opens the profile tab once the user has loaded. */
        fun openProfile(token: String): MainActivity {
            val main = Robot.signIn(token).get()
            // Setting selectedItemId switches the tab as a tap on the bar would.
            main.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.profile_fragment
            // Waits for the loaded user, not just the fragment, because the rows depend on it.
            Robot.waitFor("profile") { (screen(main) as? ProfileFragment)?.user != null }
            return main
        }

        /** Taps the label [text] as a finger does: the touch lands on its nearest clickable ancestor. */
        fun tap(root: View, text: String) {
            // Only the first shown TextView with that exact text is taken, so hidden labels on
            // screens further back are skipped.
            var view: View = Robot.views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
                ?: throw AssertionError("no \"$text\"")
            // If no ancestor is clickable, the walk ends in a failed cast past the root.
            while (!view.isClickable) view = view.parent as View
            view.performClick()
            Robot.idle()
        }

        fun open(main: MainActivity, row: String, type: Class<out Fragment>): Fragment {
            tap(main.window.decorView, row)
            // After this wait the shown screen is of the wanted type, so the `!!` below holds.
            Robot.waitFor(row) { type.isInstance(screen(main)) }
            return screen(main)!!
        }

        /** Avatar → Yes → the picker answers with a new small image file → upload; answers the file. */
        fun pickAvatar(main: MainActivity): File {
            val profile = screen(main) as ProfileFragment
            // The old avatar is kept, so the wait below can spot the new upload.
            val before = profile.user!!.avatar?.x1
            profile.profileImage.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Robot.idle()
            val pick = shadowOf(main).nextStartedActivityForResult
            // The picker must be started for a result with ACTION_PICK.
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            val image = File.createTempFile("avatar", ".png")
            // One pixel is set from the clock, so every picked file differs from the last.
            ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, System.nanoTime().toInt()) }, "png", image)
            // Feeds the file's Uri back as the picker's answer.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            Robot.waitFor("new avatar") { profile.user?.avatar?.x1 != before }
            return image
        }

        /** Calls the backend stand-in with the app's session; answers the status and body. */
        fun backend(method: String, path: String): Pair<Int, String> {
            val c = URL("http://api.backend.example:4002/$path").openConnection() as HttpURLConnection
            c.requestMethod = method
            c.setRequestProperty("Authorization", "Token token=\"${token()}\"")
            // errorStream is non-null on error statuses, so failed calls still return their body.
            return c.responseCode to (c.errorStream ?: c.inputStream).bufferedReader().readText()
        }

        fun me() = JSONObject(backend("GET", "api/users/me").second)
    }

    @Test
    fun profileShowsUserAndRowsOpenTheirScreensThenLogout() {
        // A fixed token signs in as the seeded user, unlike the fresh tokens elsewhere.
        val main = openProfile("fb-token-lena")
        assertTrue(Robot.texts(main).containsAll(listOf("Lena", "Your credit: $5.00")))
        for ((row, type) in listOf("Information" to ProfileInfoFragment::class.java, "Photos" to PhotosFragment::class.java,
                "Purchase credit" to PurchaseFragment::class.java, "VIP" to VipFragment::class.java)) {
            open(main, row, type)
            // The birth date is expected on 1 January, 32 years before the current year, so the
            // check follows the calendar.
            if (row == "Information") assertTrue(Robot.texts(main).containsAll(listOf("Lena", "01-01-${Calendar.getInstance().get(Calendar.YEAR) - 32}", "Female",
                "Designer", "National University of Singapore", "Love travelling and live music.")))
            main.onBackPressed()
            Robot.waitFor("back to profile") { screen(main) is ProfileFragment }
        }
        tap(main.window.decorView, "Logout")
        // Logout empties the saved token, finishes the activity and starts the login screen.
        assertEquals("", token())
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun pickedAvatarIsUploadedAndShownInProfileAndAlbum() {
        val main = openProfile("fb-token-avatar-" + System.nanoTime())
        val image = pickAvatar(main)
        val avatar = (screen(main) as ProfileFragment).user!!.avatar!!.x1
        assertTrue(avatar.startsWith("/uploads/"))
        // The uploaded path must serve exactly the bytes of the picked file.
        assertArrayEquals(image.readBytes(), URL("http://api.backend.example:4002$avatar").readBytes())
        val photos = open(main, "Photos", PhotosFragment::class.java) as PhotosFragment
        assertEquals(listOf(avatar), photos.photosPresenter.albums!!.map { it.x3 })
    }

    @Test
    fun editInformationSavesThroughBackendAndProfileShowsNewName() {
        val main = openProfile("fb-token-info-" + System.nanoTime())
        val info = open(main, "Information", ProfileInfoFragment::class.java) as ProfileInfoFragment
        assertEquals("New user", info.userName.text.toString())
        assertEquals("Female", info.genderText.text.toString())
        tap(main.window.decorView, "Gender")
        // The dialog has its own window, so the tap searches the dialog's decor view.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Male")
        assertEquals("Male", info.genderText.text.toString())
        val keyboard = main.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        info.userName.requestFocus()
        keyboard.showSoftInput(info.userName, 0)
        // The keyboard is shown first, so the test can check that saving hides it.
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
        info.userName.setText("Renamed")
        // clickMenuItem fires the OK action as the toolbar would.
        shadowOf(main).clickMenuItem(R.id.ok_menu_btn)
        Robot.waitFor("profile again") { screen(main) is ProfileFragment }
        assertTrue(Robot.texts(main).contains("Renamed"))
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        assertEquals("Renamed", me().getString("name"))
        assertEquals(1, me().getInt("gender"))
        // Choosing Male saves gender 1 on the backend, and lookingFor's slug stays empty.
        assertEquals("", me().getJSONObject("lookingFor").getString("slug"))
    }
}
