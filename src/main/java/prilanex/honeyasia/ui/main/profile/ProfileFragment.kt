/*
 * Shows the signed-in user's avatar, name and credit, and sends taps on its rows to other screens,
 * to logout or to an avatar change. onCreate builds a Dagger component with this fragment passed
 * to ProfileModule as its ProfileView and injects the presenter, so it must run before
 * onCreateView, which asks that presenter for user info. loadUser observes the user LiveData of
 * the activity-scoped MainViewModel, and changeUserInfo writes into that same LiveData, which
 * makes the observer redraw the screen. An avatar change goes from a confirm dialog to the system
 * image picker, and onActivityResult turns the picked URI into a File for the presenter.
 */
package prilanex.honeyasia.ui.main.profile

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.R
import prilanex.honeyasia.UriUtil
import prilanex.honeyasia.dagger.DaggerProfileComponent
import prilanex.honeyasia.dagger.ProfileComponent
import prilanex.honeyasia.dagger.ProfileModule
import prilanex.honeyasia.models.Album
import prilanex.honeyasia.models.CurrentUser
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel

class ProfileFragment : Fragment(), ProfileView {

    @BindView(R.id.profile_circle_image)
    lateinit var profileImage: CircleImageView

    @BindView(R.id.profile_name)
    lateinit var name: TextView

    @BindView(R.id.profile_balance)
    lateinit var balance: TextView

    @BindView(R.id.profile_information_wrapper)
    lateinit var informationWrapper: RelativeLayout

    @BindView(R.id.profile_photos_wrapper)
    lateinit var photosWrapper: RelativeLayout

    @BindView(R.id.profile_account_money_wrapper)
    lateinit var accountMoneyWrapper: RelativeLayout

    @BindView(R.id.profile_request_wrapper)
    lateinit var requestWrapper: RelativeLayout

    @BindView(R.id.profile_logout_wrapper)
    lateinit var logoutWrapper: RelativeLayout

    @BindView(R.id.profile_vip_wrapper)
    lateinit var vipWrapper: RelativeLayout

    /**
     * Fixed "yyyy-MM-dd" pattern with Locale.US, so the digits do not change with the device
     * locale.
     */
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Set by profileComponent.inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profilePresenter: ProfilePresenterImpl
    /**
     * Taken from the hosting activity, so every fragment of that activity gets the same instance
     * and the same user data; it is assigned only when activity is non-null in onCreateView.
     */
    lateinit var viewModel: MainViewModel
    lateinit var profileComponent: ProfileComponent
    /**
     * Latest value from the observed LiveData, or null before the first emission; click handlers
     * read it when tapped, not when they are attached.
     */
    var user: CurrentUser? = null
    /**
     * Rebuilt on each onCreateView and stays null if the fragment had no activity then, in which
     * case avatar taps show nothing.
     */
    var userAvatarDialog: AlertDialog? =  null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileComponent = DaggerProfileComponent.builder()
                .appComponent(HoneyApplication.graph)
                .profileModule(ProfileModule(this))
                .build()
        profileComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        ButterKnife.bind(this, view)
        requestWrapper.visibility = View.GONE
        activity?.let { activity ->
            (activity as MainActivity).showBottomBar()
            activity.showActionBar()
            viewModel = ViewModelProviders.of(activity).get(MainViewModel::class.java)
            userAvatarDialog = AlertDialog.Builder(activity)
                .setTitle(R.string.change_avatar)
                .setMessage(R.string.change_avatar_message)
                .setPositiveButton(R.string.yes, object: DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface?, i: Int) {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        // Request code 0 is the one onActivityResult checks for.
                        startActivityForResult(intent, 0)
                    }
                })
                .setNegativeButton(R.string.no, object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface?, i: Int) {
                        userAvatarDialog?.cancel()
                    }
                })
                .create()
        }

        logoutWrapper.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                profilePresenter.onLogOut()
            }
        })

        // Relies on viewModel being set above, which holds only when activity was non-null.
        profilePresenter.getUserInfo()
        return view
    }

    override fun loggedOut() {
        findNavController().navigate(R.id.loginActivity)
        // Finishing the host after navigating to login keeps Back from returning to the profile.
        activity?.finish()
    }

    override fun loadUser(){
        // Observing with the view as owner stops updates once the view is destroyed, so a view made
        // again on return adds no second observer. Each emission stores the user and re-attaches
        // the click listeners.
        viewModel.getUserData()?.observe(viewLifecycleOwner, Observer<CurrentUser?> { user ->
            this.user = user
            user?.let {
                showUser(user)
                informationWrapper.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        val bundle = Bundle()
                        bundle.putParcelable("USER", this@ProfileFragment.user)
                        findNavController().navigate(R.id.action_profile_fragment_to_information_fragment,bundle)
                    }
                })

                photosWrapper.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        val bundle = Bundle()
                        // The cast needs user and its albums to be non-null and an ArrayList;
                        // otherwise it throws when tapped.
                        bundle.putParcelableArrayList("PHOTO", this@ProfileFragment.user?.albums as ArrayList<Album>)
                        findNavController().navigate(R.id.action_profile_fragment_to_photos_fragment, bundle)
                    }
                })

                accountMoneyWrapper.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        findNavController().navigate(R.id.action_profile_fragment_to_purchase_fragment)
                    }
                })

                vipWrapper.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        findNavController().navigate(R.id.action_profile_fragment_to_vip_fragment)
                    }
                })
            }
        })
    }

    override fun changeUserInfo(user: CurrentUser) {
        // Setting the shared value fires the observer in loadUser, which stores the user and calls
        // showUser; setValue must be called on the main thread.
        viewModel.userLiveData?.value = user
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's own lifetime, not its view's, so the presenter outlives recreated
        // views.
        profilePresenter.onDestroy()
    }

    override fun showError(message:String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            data?.let {
                context?.let {
                    // data.data!! throws if the picker returns no URI; UriUtil.getPath resolves
                    // the content URI to a file path.
                    val path = UriUtil.getPath(it, data.data!!)
                    Log.d("testing", path)
                    val file = File(path)
                    profilePresenter.updateUserAvatar(file)
                }
            }
        }
    }

    override fun showUser(user: CurrentUser) {
        context?.let {
            // The bundled default avatar is kept only as the error fallback of the real load
            // below. An x1 without "http", such as "/img/a.jpg", gets the host prefix; a null x1
            // also fails the check and yields the host followed by "null".
            var imgSrc: RequestBuilder<Drawable> = Glide.with(it).load(
                ContextCompat.getDrawable(it,
                    R.drawable.default_avatar_preview
                ))

            // Avatar paths without a scheme are relative to the API host
            imgSrc = Glide.with(this).load(if (user.avatar?.x1?.contains("http") == true) user.avatar?.x1 else "http://api.app-backend.example:4002" + user.avatar?.x1).error(imgSrc)
            // Skipped entirely when the fragment has no context, leaving the previous image.
            imgSrc.into(profileImage)
        }
        profileImage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                userAvatarDialog?.show()

            }
        })
        name.text = user.name
        // For example, money 12.5 shows "Your credit: $12.50"; Locale.US keeps the dot as decimal
        // separator.
        balance.text = "Your credit: $" + String.format(Locale.US, "%.2f", user.money)
    }
}
