/*
 * Shows one user's profile and lets the viewer block them or start a chat. onCreate builds the
 * dependency graph, injects the presenter and fetches the MainViewModel shared with the host
 * activity. onCreateView either restores the saved user or asks the presenter to load one by the
 * "ID" argument. The presenter answers through the DetailProfileView callbacks: showUser fills the
 * views, while onUserBlocked and onError report results. The message button opens a chat only
 * while the current user's subscription is still valid, and otherwise offers a VIP dialog.
 */
package prilanex.honeyasia.ui.main.detail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import butterknife.BindView
import butterknife.ButterKnife

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.DaggerDetailProfileComponent
import prilanex.honeyasia.dagger.DetailProfileComponent
import prilanex.honeyasia.dagger.DetailProfileModule
import prilanex.honeyasia.models.DetailUser
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel
import prilanex.honeyasia.ui.main.filter.RecyclerViewTagAdapter

class DetailProfileFragment: Fragment(), DetailProfileView {

    lateinit var detailProfileComponent: DetailProfileComponent

    /**
     * Created in setUpPopupWindow during onCreateView, so it exists before the options icon or
     * onUserBlocked can use it.
     */
    lateinit var popupWindow: PopupWindow

    /**
     * Scoped to the activity, so it is the same instance the other MainActivity fragments see; it
     * stays unset if no activity is attached in onCreate.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Replaced by a new dialog on each message tap that fails the subscription check.
     */
    var vipDialog: AlertDialog? = null

    /**
     * Parses only the date part of server timestamps: "1990-05-12T08:00:00" is split at "T" into
     * "1990-05-12". Locale.US keeps parsing independent of the device language.
     */
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd",  Locale.US)

    @Inject
    lateinit var detailProfilePresenter: DetailProfilePresenterImpl

    @BindView(R.id.detail_close_btn)
    lateinit var closeBtn: ImageButton

    @BindView(R.id.detail_view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.detail_preview_tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.detail_name)
    lateinit var name: TextView

    @BindView(R.id.detail_about_text)
    lateinit var aboutText: TextView

    @BindView(R.id.detail_location_text)
    lateinit var locationText: TextView

    @BindView(R.id.detail_looking_text)
    lateinit var lookingForText: TextView

    @BindView(R.id.detail_user_interests_recycler_view)
    lateinit var interestsRecyclerView: RecyclerView

    @BindView(R.id.detail_option_icon)
    lateinit var optionsIcon: View

    @BindView(R.id.detail_message_fab)
    lateinit var messageBtn: FloatingActionButton

    @BindView(R.id.detail_online_indicator)
    lateinit var onlineIcon: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The module receives this fragment, which is how presenter callbacks reach it.
        detailProfileComponent = DaggerDetailProfileComponent.builder().appComponent(HoneyApplication.graph)
            .detailProfileModule(DetailProfileModule(this))
            .build()
        // Injection must finish here, because onCreateView already calls the presenter.
        detailProfileComponent.inject(this)
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(MainViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_detail_user_info, container, false)
        ButterKnife.bind(this, view)
        activity?.let {
            // The cast requires the host to be MainActivity.
            val mainActivity = it as MainActivity
            mainActivity.hideBottomBar()
            mainActivity.hideActionBar()
        }
        // The popup is built before any user is shown, because showUser's options click depends on
        // it.
        setUpPopupWindow()
        // After a configuration change, the saved user is shown without reloading. Otherwise the
        // user is loaded by the "ID" argument, or by an empty id if none was passed.
        if (savedInstanceState != null && savedInstanceState.getParcelable<DetailUser>("USER") != null) {
            detailProfilePresenter.user = savedInstanceState.getParcelable("USER")
            showUser(detailProfilePresenter.user!!)
        } else {
            detailProfilePresenter.loadUser(arguments?.getString("ID") ?: "")
        }
        closeBtn.setOnClickListener { view ->
            activity?.onBackPressed()
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null if the user has not loaded yet; the next onCreateView then falls back to
        // loading.
        outState.putParcelable("USER", detailProfilePresenter.user)
    }

    fun setUpPopupWindow(){
        val layoutInflater = LayoutInflater.from(context)
        popupWindow = PopupWindow(context)
        popupWindow.isFocusable = true
        // Background and elevation are only set on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            popupWindow.elevation = 20f
        }
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = layoutInflater.inflate(R.layout.popup_block_report, null)
        val blockButton = popupWindow.contentView.findViewById<Button>(R.id.popup_block_btn)
        // The presenter does the blocking and reports back through onUserBlocked or onError.
        blockButton.setOnClickListener { view ->
            detailProfilePresenter.blockUser()
        }
    }

    /**
     * After a successful block, the popup closes and the screen is left.
     */
    override fun onUserBlocked() {
        Toast.makeText(context, "User blocked", Toast.LENGTH_LONG).show()
        popupWindow.dismiss()
        activity?.onBackPressed()
    }

    override fun showUser(user: DetailUser) {

        val currentDate: Calendar = Calendar.getInstance()
        val userBirthday: Calendar = Calendar.getInstance()

        // Age example: born 2000-08-20 and today 2024-03-01 gives 24; the birthday moved to
        // 2024-08-20 is still ahead, so the age shown is 23.
        val date = serverDateFormat.parse(user.birthday.split("T")[0])
        userBirthday.setTimeInMillis(date.time)

        // The age counts whole years, so it is one less while this year's birthday is still ahead.
        var age = currentDate.get(Calendar.YEAR) - userBirthday.get(Calendar.YEAR)
        userBirthday.add(Calendar.YEAR, age)
        if (userBirthday.after(currentDate)) age--
        name.text = "${user.name}, $age"
        // Empty about or location texts get fixed placeholder texts instead.
        aboutText.text = if(user.about.isNotEmpty()) user.about else "A mysterious human being"
        locationText.text = if(user.location.isNotEmpty()) user.location else "On mother earth"

        // A missing lookingFor leaves this text empty.
        lookingForText.text = user.lookingFor?.slug
        val imageUrlList: MutableList<String> = mutableListOf()
        // Only albums with a non-empty x3 URL become pager pages, and null albums give an empty
        // pager.
        user.albums?.forEach { album ->
            if (album.x3.isNotEmpty()){
                imageUrlList.add(album.x3)
            }
        }
        optionsIcon.setOnClickListener { view ->
            popupWindow.showAsDropDown(view)
        }
        viewPager.adapter = ViewPagerDetailAdapter(childFragmentManager, imageUrlList.toList())
        // The tab layout mirrors the pager pages as position indicators.
        tabLayout.setupWithViewPager(viewPager)
        setUpTagsRecyclerView()

        // Setup message button
        viewModel.getUserData()?.observe(viewLifecycleOwner, Observer { currentUser ->
            messageBtn.setOnClickListener(View.OnClickListener {
                Log.d("TESTING", currentUser?.subscription?.expired.toString())
                if (currentUser?.subscription?.expired != null && currentUser?.subscription?.expired?.length!! > 0){
                    // The parsed expiry is local midnight at the start of the expiry date. So for
                    // "2030-01-01T…", chat opens only until 2030-01-01 00:00, and a missing parse
                    // result counts as 0.
                    val chatExpiryTimeInMillis = serverDateFormat.parse(currentUser?.subscription?.expired?.split("T")?.get(0))?.time ?: 0
                    if (chatExpiryTimeInMillis >= Calendar.getInstance().timeInMillis){
                        val bundle = Bundle()
                        bundle.putString("SENDERID", user.id)
                        // The room id joins the profile user's id and the current user's id with
                        // "-", using an empty second part when the current user is unknown.
                        bundle.putString("ROOM_ID", "${user.id}-${viewModel.currentUser?.id ?: ""}")
                        bundle.putString("PROFILE_IMAGE", user.avatar?.x1 ?: "")
                        findNavController().navigate(R.id.action_detail_info_fragment_to_chat_room_fragment, bundle)
                        return@OnClickListener
                    }

                }
                // Reached when there is no subscription, the expiry is empty, or it has passed. OK
                // leads to the VIP screen when money is above 9, and to the purchase screen
                // otherwise.
                vipDialog = AlertDialog.Builder(context!!).setView(R.layout.dialog_subscribe_vip)
                    .setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
                        if ((currentUser?.money ?: 0.0) > 9){
                            findNavController().navigate(R.id.action_detail_info_fragment_to_vip_fragment)
                            dialogInterface.dismiss()
                        } else {
                            findNavController().navigate(R.id.action_detail_info_fragment_to_purchase_fragment)
                            dialogInterface.dismiss()
                        }

                    }
                    .setNegativeButton("Cancel") { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                    }.show()
            })
        })
    }

    private fun setUpTagsRecyclerView(){
        // The tag list reuses the filter screen's adapter, with the presenter passed in.
        val tagAdapter = RecyclerViewTagAdapter(null, detailProfilePresenter)
        interestsRecyclerView.apply {
            setHasFixedSize(true)
            val flowLayoutManager = FlowLayoutManager()
            // Flow layout wraps the tags onto new lines, and auto-measure lets the list size
            // itself to its content.
            flowLayoutManager.setAutoMeasureEnabled(true)
            layoutManager = flowLayoutManager
            adapter = tagAdapter
        }
        tagAdapter.notifyDataSetChanged()
    }

    /**
     * Any presenter failure is shown as a long toast with its message.
     */
    override fun onError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destruction is forwarded to the presenter after the base class has handled it.
        detailProfilePresenter.onDestroy()
    }
}
