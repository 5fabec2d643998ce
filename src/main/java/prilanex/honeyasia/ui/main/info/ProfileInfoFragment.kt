/*
 * Lets the user edit the profile passed in the "USER" argument and saves the changes through the
 * presenter. The Dagger component built in onCreate injects a presenter that gets this fragment as
 * its view, so injection happens before the form is filled in onCreateView. The gender dialog
 * writes the choice into currentUser and the label right away. The OK menu item copies the text
 * fields into the same object and passes it to saveChanges. The presenter then calls back
 * hideKeyboard and openProfileFragment on success, or showError on failure.
 */
package prilanex.honeyasia.ui.main.info

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import butterknife.BindView
import butterknife.ButterKnife

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.DaggerProfileInfoComponent
import prilanex.honeyasia.dagger.ProfileInfoComponent
import prilanex.honeyasia.dagger.ProfileInfoModule
import prilanex.honeyasia.models.CurrentUser
import prilanex.honeyasia.ui.main.MainActivity

class ProfileInfoFragment : Fragment(), ProfileInfoView {

    lateinit var profileInfoComponent: ProfileInfoComponent
    @Inject
    lateinit var profileInfoPresenter: ProfileInfoPresenterImpl

    /**
     * Parses the date part of the server birthday, while dateFormat renders it for display;
     * "1990-05-14T10:00:00Z" is cut to "1990-05-14" and shown as "05-14-1990".
     */
    val serverDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val dateFormat: SimpleDateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.US)

    /**
     * The dialog and both wrappers are replaced each time showGenderDialog runs.
     */
    var genderDialog: AlertDialog? = null
    var maleWrapper: RelativeLayout? = null
    var femaleWrapper: RelativeLayout? = null

    /**
     * Stays null when no "USER" argument was passed; the OK button then only navigates back.
     */
    var currentUser: CurrentUser? = null

    @BindView(R.id.user_name_edit_text)
    lateinit var userName: EditText
    @BindView(R.id.user_birthday_wrapper)
    lateinit var birthdayWrapper: RelativeLayout
    @BindView(R.id.user_birthday_text)
    lateinit var birthdayText: TextView
    @BindView(R.id.user_gender_wrapper)
    lateinit var genderWrapper: RelativeLayout
    @BindView(R.id.user_gender_text)
    lateinit var genderText: TextView
    @BindView(R.id.user_work_edit_text)
    lateinit var work: EditText
    @BindView(R.id.user_college_edit_text)
    lateinit var education: EditText
    @BindView(R.id.user_about_edit_text)
    lateinit var about: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the OK button never appears.
        setHasOptionsMenu(true)

        // ProfileInfoModule(this) gives the presenter this fragment as its ProfileInfoView, and
        // the rest of its graph comes from HoneyApplication.graph.
        profileInfoComponent = DaggerProfileInfoComponent
                .builder()
                .appComponent(HoneyApplication.graph)
                .profileInfoModule(ProfileInfoModule(this))
                .build()

        profileInfoComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_user_info, container, false)
        // The @BindView fields are lateinit and are only set here, so every view access below must
        // come after this call.
        ButterKnife.bind(this, view)

        // The cast throws if the fragment is hosted by an activity other than MainActivity.
        activity?.let {
            (it as MainActivity).apply {
                hideBottomBar()
                showActionBar()
            }
        }

        currentUser = arguments?.getParcelable<CurrentUser>("USER")

        currentUser?.let{

            userName.setText(it.name)
            // Gender 0 shows female and 1 shows male; any other value leaves the label's layout
            // text unchanged.
            genderChanged(it.gender)
            // Server sends an ISO timestamp; only the date part is shown
            val date = serverDateFormat.parse(it.birthday.split("T")[0])
            birthdayText.text = dateFormat.format(date)
            work.setText(it.work)
            education.setText(it.education)
            about.setText(it.about)
        }

        genderWrapper.setOnClickListener {
            showGenderDialog()
        }

        return view
    }

    /**
     * The dialog's content is only inflated once show() runs, so the wrapper lookups below must
     * follow it; if context is null, the previous dialog is reused.
     */
    override fun showGenderDialog() {
        context?.let {
            genderDialog = AlertDialog.Builder(it)
                    .setTitle(resources.getString(R.string.chose_gender))
                    .setView(R.layout.dialog_chose_gender)
                    .show()
        }

        maleWrapper = genderDialog?.findViewById(R.id.male_wrapper)
        femaleWrapper = genderDialog?.findViewById(R.id.female_wrapper)

        maleWrapper?.setOnClickListener {
            // This only changes the in-memory user and the label; nothing reaches the server until
            // OK is pressed.
            currentUser?.gender = 1
            genderChanged(1)
            genderDialog?.dismiss()
        }

        femaleWrapper?.setOnClickListener {
            currentUser?.gender = 0
            genderChanged(0)
            genderDialog?.dismiss()
        }
    }

    override fun genderChanged(gender: Int) {
        if (gender == 0) {
            genderText.text = resources.getString(R.string.female)
        } else if (gender == 1) {
            genderText.text = resources.getString(R.string.male)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.ok_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Returns false for any other item so the activity can still handle it, for example Up
        // navigation.
        val okClicked = item != null && item.itemId == R.id.ok_menu_btn

        if (okClicked) {
            // Navigation for an existing user happens later in the presenter's success callback,
            // not here; with no user, the screen goes straight back to the profile.
            currentUser?.let {
                it.name = userName.text.toString()
                it.about = about.text.toString()
                it.education = education.text.toString()
                it.work = work.text.toString()
                profileInfoPresenter.saveChanges(currentUser!!)
            } ?: openProfileFragment()
        }

        return okClicked
    }

    override fun openProfileFragment() {
        findNavController().navigate(R.id.action_information_fragment_to_profile_fragment)
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun hideKeyboard() {
        // The cast is unchecked against null, so calling this while detached from a context
        // throws.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
