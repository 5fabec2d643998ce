/*
 * Robolectric tests for the profile's photos, credit purchase and VIP screens, reusing
 * ProfileTest's companion helpers to sign in, open rows and query the backend directly. Payments
 * are simulated by handing MainViewModel.onPurchasesUpdated a Purchase built here, so the app's
 * handling of billing answers runs without a real payment flow. Each test checks both the screen
 * and the backend's copy of the user from me(), so a change that updates only one side fails.
 */
package prilanex.honeyasia.ui.main.profile

import android.arch.lifecycle.ViewModelProviders
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient.BillingResponse
import com.android.billingclient.api.Purchase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prilanex.honeyasia.R
import prilanex.honeyasia.Robot
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel
import prilanex.honeyasia.ui.main.profile.ProfileTest.Companion.backend
import prilanex.honeyasia.ui.main.profile.ProfileTest.Companion.me
import prilanex.honeyasia.ui.main.profile.ProfileTest.Companion.open
import prilanex.honeyasia.ui.main.profile.ProfileTest.Companion.openProfile
import prilanex.honeyasia.ui.main.profile.ProfileTest.Companion.pickAvatar
import prilanex.honeyasia.ui.main.screen
import prilanex.honeyasia.ui.main.profile.photos.PhotosFragment
import prilanex.honeyasia.ui.main.profile.photos.RecyclerPhotosAdapter
import prilanex.honeyasia.ui.main.profile.purchase.PurchaseFragment
import prilanex.honeyasia.ui.main.profile.vip.VipFragment
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class CreditTest {

    /**
     * The nanoTime suffix makes every token, and so every user, new for each test.
     */
    private fun fresh(what: String) = openProfile("fb-token-$what-" + System.nanoTime())

    /**
     * ViewModelProviders.of(main) gives the activity-scoped instance that the fragments share, so
     * calls made here reach the same view model the screens observe.
     */
    private fun viewModel(main: MainActivity) = ViewModelProviders.of(main).get(MainViewModel::class.java)

    /** A paid purchase of [sku], delivered as the billing client delivers one (the stand-in never pays). */
    private fun pay(main: MainActivity, sku: String) = viewModel(main).onPurchasesUpdated(BillingResponse.OK,
        mutableListOf(Purchase("""{"productId":"$sku","purchaseToken":"paid-${System.nanoTime()}"}""", "signature")))

    /**
     * Collects the text of every TextView in the row's view tree, in tree order; the `!!` fails
     * when the row is not laid out, which is why the VIP test scrolls before reading row 3.
     */
    private fun rowTexts(recycler: RecyclerView, pos: Int) =
        Robot.views(recycler.findViewHolderForAdapterPosition(pos)!!.itemView).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun photosDeleteRemovesThosePhotosAndFailureShowsToast() {
        val main = fresh("photos")
        // Three avatar uploads leave three photos in the album.
        repeat(3) { pickAvatar(main) }
        val photos = open(main, "Photos", PhotosFragment::class.java) as PhotosFragment
        // This is the presenter's own list, so the later checks see it shrink in place.
        val albums = photos.photosPresenter.albums!!
        val first = albums[0].id
        Robot.waitFor("three photos") { photos.recyclerView.childCount == 3 }
        fun delete(pos: Int) =
            (photos.recyclerView.findViewHolderForAdapterPosition(pos) as RecyclerPhotosAdapter.PhotosViewHolder).deleteBtn.performClick()
        // two quick taps: both answers wait on the main thread, in tap order, until the first has shifted the list
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            // Positions 1 and 2 are read before the list shifts, so the second tap must still
            // remove the third photo.
            delete(1)
            delete(2)
        } finally {
            RxJavaPlugins.reset()
        }
        Robot.waitFor("second and third photos gone") { albums.size == 1 && photos.recyclerView.childCount == 1 }
        assertEquals(listOf(first), albums.map { it.id })
        val left = me().getJSONArray("albums")
        // The backend keeps only the first photo as well.
        assertEquals(listOf(first), (0 until left.length()).map { left.getJSONObject(it).getString("_id") })
        // the photo went away on the backend meanwhile (another device): the delete fails, the list keeps it
        assertEquals(200, backend("DELETE", "api/users/me/albums/$first").first)
        delete(0)
        Robot.waitFor("error toast") { Robot.toast() != null }
        // The toast shows the HTTP error text as it is.
        assertEquals("HTTP 404 Not Found", Robot.toast())
        assertEquals(listOf(first), albums.map { it.id })
    }

    @Test
    fun purchaseShowsPackagesCancelledFailedAndPaidAnswers() {
        val main = fresh("purchase")
        val purchase = open(main, "Purchase credit", PurchaseFragment::class.java) as PurchaseFragment
        // A new user starts with no credit.
        assertEquals("$0.00", purchase.creditValue.text.toString())
        val recycler = purchase.recyclerView
        Robot.waitFor("packages") { recycler.childCount == 4 }
        assertEquals(listOf("9.99 credits", "$9.99"), rowTexts(recycler, 0))
        assertEquals(listOf("99.99 credits", "$99.99"), rowTexts(recycler, 3))
        // The last package row carries an icon background.
        assertNotNull(recycler.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.purchase_package_icon).background)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Robot.waitFor("cancelled") { Robot.toast() == "Purchase cancelled" }
        viewModel(main).onPurchasesUpdated(BillingResponse.ERROR, null)
        // An ERROR answer with a null list shows a different message than a cancel.
        assertEquals("Purchase cancelled, something went wrong", Robot.toast())
        pay(main, "honey.package02")
        // package02 adds 19.99 to the starting 0.00; the screen and the backend must agree.
        Robot.waitFor("credit added") { purchase.creditValue.text.toString() == "$19.99" }
        assertEquals(19.99, me().getDouble("money"), 0.001)
    }

    @Test
    fun packagesAskedBeforeBillingHasConnectedStillArrive() {
        // The view model is built directly and asked for packages at once, before billing can
        // connect; its LiveData must still fill with four.
        val packages = MainViewModel(Robot.app).getSkuList()!!
        Robot.waitFor("packages") { packages.value?.size == 4 }
    }

    @Test
    fun vipSubscribesWithCreditThenNotEnoughCredits() {
        val main = fresh("vip")
        pay(main, "honey.package01")
        // package01 gives 9.99 of credit before VIP is opened.
        Robot.waitFor("credit added") { viewModel(main).currentUser?.money == 9.99 }
        val vip = open(main, "VIP", VipFragment::class.java) as VipFragment
        // Three preview pages, each with its own tab.
        assertEquals(3, vip.view!!.findViewById<ViewPager>(R.id.vip_preview_view_pager).adapter!!.count)
        assertEquals(3, vip.view!!.findViewById<TabLayout>(R.id.vip_preview_tab_layout).tabCount)
        val recycler = vip.recyclerView
        assertEquals(4, recycler.adapter!!.itemCount)
        assertEquals(listOf("VIP 1 month", "S$ 8.98 Per month", "for 1 month", "Subscribe"), rowTexts(recycler, 0))
        // Scrolling lays out row 3, so rowTexts can find its view holder.
        recycler.scrollToPosition(3)
        Robot.idle()
        assertEquals(listOf("VIP 12 month", "S$ 8.25 Per month", "for 12 month", "Subscribe"), rowTexts(recycler, 3))
        recycler.scrollToPosition(0)
        Robot.idle()
        val subscribe = { pos: Int -> recycler.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.vip_subscribe_btn).performClick() }
        // The LiveData is taken before subscribing, so its value reflects the update.
        val observed = viewModel(main).getUserData()!!
        subscribe(0)
        Robot.waitFor("VIP") { Robot.toast() == "You are now VIP" && viewModel(main).currentUser != null }
        val user = observed.value!!
        // A one-month subscription must expire more than 27 days from now.
        assertTrue(Instant.parse(user.subscription!!.expired).isAfter(Instant.now().plusSeconds(27L * 24 * 3600)))
        // 9.99 minus 8.98 for one month leaves 1.01.
        assertEquals(1.01, user.money, 0.001)
        subscribe(0)
        Robot.waitFor("refused") { Robot.toast() == "Not enough credits" }
        // The refused second subscription leaves the backend credit unchanged.
        assertEquals(1.01, me().getDouble("money"), 0.001)
    }
}
