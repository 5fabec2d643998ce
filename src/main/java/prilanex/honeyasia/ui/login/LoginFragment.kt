/*
 * Shows a four-page swipeable preview whose title follows the current page, plus a Facebook
 * sign-in button, and carries out the presenter's replies through the LoginView callbacks.
 * onCreate builds the Dagger component around this fragment and injects the presenter. It also
 * prepares the callback manager and the Facebook callback before any view exists. A button tap
 * starts the Facebook login, and the SDK result comes back through onActivityResult into the
 * callback manager. On success, the access token goes to the presenter, which answers with
 * openMainActivity or showError. Its subscriptions are released in onDestroy.
 */
package prilanex.honeyasia.ui.login

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import butterknife.ButterKnife
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import javax.inject.Inject
import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.DaggerLoginComponent
import prilanex.honeyasia.dagger.LoginComponent
import prilanex.honeyasia.dagger.LoginModule

class LoginFragment : Fragment(), LoginView {

    /**
     * Filled in by loginComponent.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var loginPresenter : LoginPresenterImpl

    /**
     * ButterKnife fields are assigned only by ButterKnife.bind in onCreateView, and reading any of
     * them earlier throws for an uninitialized lateinit.
     */
    @BindView(R.id.login_title)
    lateinit var title: TextView

    @BindView(R.id.login_preview_view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.login_preview_tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.login_notice)
    lateinit var notice: TextView

    @BindView(R.id.login_preview_facebook_btn)
    lateinit var facebookBtn: Button

    lateinit var loginComponent: LoginComponent

    /**
     * Created in onCreate and fed by onActivityResult; it hands the Facebook login result to
     * facebookCallback once that callback is registered with it.
     */
    lateinit var callbackManager : CallbackManager

    lateinit var facebookCallback : FacebookCallback<LoginResult>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component joins the application-wide graph with a module built around this fragment.
        loginComponent = DaggerLoginComponent.builder()
                .appComponent(HoneyApplication.graph)
                .loginModule(LoginModule(this))
                .build()


        loginComponent.inject(this)

        callbackManager = CallbackManager.Factory.create()

        facebookCallback = object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {

                Log.d("TESTING", "TRUE")

                // A null result counts as a failure and is shown as a toast instead of reaching
                // the presenter.
                if (result != null) {
                    val accessToken = result.accessToken
                    loginPresenter.sendFBToken(accessToken)
                } else {
                    Toast.makeText(context, "Something went wrong",
                            Toast.LENGTH_LONG).show()
                }
            }

            override fun onCancel() {
                Toast.makeText(context, "Authorization was canceled",
                        Toast.LENGTH_LONG).show()
            }

            override fun onError(error: FacebookException?) {
                // When error or its message is null, Kotlin string concatenation appends the text
                // null to the message.
                Toast.makeText(context, "Something went wrong: " + error?.message,
                        Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        
        val view = inflater.inflate(R.layout.fragment_log_in, container, false)
        // Binding has to come before setUpViewPager and the click listener, because both use the
        // bound views.
        ButterKnife.bind(this, view)

        setUpViewPager()
        
        facebookBtn.setOnClickListener { 
            // Each tap asks only for the public_profile permission and registers facebookCallback;
            // the outcome arrives later through onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(this, arrayListOf("public_profile"))
            LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
        }
        
        return view
    }
    
    private fun setUpViewPager() {
        
        // The title starts with the first page's text, and later changes come only from
        // onPageSelected.
        title.text = resources.getString(R.string.preview_first_title)
        
        // childFragmentManager ties the preview page fragments to this fragment rather than to the
        // activity.
        viewPager.adapter = ViewPagerPreviewAdapter(childFragmentManager)

        // Links the tabs to the pager, so each of the adapter's pages gets one tab.
        tabLayout.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Positions 0 to 3 match the adapter's four pages, and any other position leaves
                // the title as it is. For example, swiping to position 2 shows
                // preview_third_title.
                when(position) {
                    0 -> title.text = resources.getString(R.string.preview_first_title)
                    1 -> title.text = resources.getString(R.string.preview_second_title)
                    2 -> title.text = resources.getString(R.string.preview_third_title)
                    3 -> title.text = resources.getString(R.string.preview_fourth_title)
                }
            }

        })

    }

    /**
     * Finishing the host activity after navigating removes the login screen, so Back does not
     * return to it.
     */
    override fun openMainActivity() {
        this.findNavController().navigate(R.id.mainActivity)
        activity?.finish()
    }

    override fun showError(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the presenter's subscriptions keeps pending network results from calling back
        // into this fragment after it is gone.
        loginPresenter.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result is what lets the Facebook SDK call onSuccess, onCancel or onError
        // on facebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
    
}
