package prilanex.honeyasia

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import prilanex.honeyasia.ui.main.MainActivity

/** Drives the app as a user does: launcher intent, taps, and waits for the backend stand-in. */
object Robot {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds; work on Rx, OkHttp and socket threads lands meanwhile. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * The arch AndroidViewModelFactory keeps the first test's Application in a static; dropping it gives each test's
     * AndroidViewModels (MainViewModel: SharedPreferences, TOKEN) that test's Application.
     */
    fun freshViewModelFactory() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)

    /** Starts the manifest's launcher activity from the launcher intent. */
    fun launch(): ActivityController<Activity> {
        freshViewModelFactory()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Starts the activity that [from] started last, as Android would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started")
        if (intent.component?.className != type.name) throw AssertionError("started ${intent.component}")
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Signs in through the login screen with the Facebook stand-in's token and opens the main screen. */
    fun signIn(token: String): ActivityController<MainActivity> {
        System.setProperty("facebook.accessToken", token)
        val login = launch().get()
        click(login, "Log in with Facebook")
        waitFor("sign-in") { login.isFinishing }
        return follow(login, MainActivity::class.java)
    }

    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    fun view(activity: Activity, text: String): TextView =
        views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?
            ?: throw AssertionError("no \"$text\" among ${texts(activity)}")

    fun click(activity: Activity, text: String) {
        view(activity, text).performClick()
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
