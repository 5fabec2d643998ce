/*
 * Hosts the app's main navigation screen. onCreate binds views, gets the activity-scoped
 * MainViewModel, asks it for user data and to connect its socket, wires the nav host's controller
 * to the action bar and bottom bar, and then requests storage permissions. Child screens call the
 * show and hide methods to toggle the bars, and onDestroy disconnects the socket.
 */
package prilanex.honeyasia.ui.main

import android.arch.lifecycle.ViewModelProviders
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import butterknife.BindView
import butterknife.ButterKnife
import prilanex.honeyasia.BottomNavigationViewHelper
import prilanex.honeyasia.R

class MainActivity : AppCompatActivity() {

    @BindView(R.id.bottom_bar)
    lateinit var bottomBar: BottomNavigationView

    lateinit var navController: NavController

    lateinit var viewModel : MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Binding must follow setContentView so that the lateinit bottomBar is filled before it is
        // read below.
        ButterKnife.bind(this)

        // Scoping the model to this activity means fragments that call
        // ViewModelProviders.of(activity), as ChatFragment does, get this same instance.
        viewModel =  ViewModelProviders.of(this).get(MainViewModel::class.java)

        viewModel.getUserData()

        viewModel.connectSocket()


        // The controller comes from the nav host fragment with id main_navigation_fragment, so
        // this lookup needs the layout set above.
        navController = findNavController(R.id.main_navigation_fragment)

        setupActionBarWithNavController(navController)

        bottomBar.setupWithNavController(navController)

        BottomNavigationViewHelper.removeTextLabel(bottomBar,R.id.profile_fragment)
        BottomNavigationViewHelper.removeTextLabel(bottomBar,R.id.messages_fragment)
        BottomNavigationViewHelper.removeTextLabel(bottomBar,R.id.people_fragment)

        BottomNavigationViewHelper.removeShiftMode(bottomBar)

        askPermissions()
    }

    private fun askPermissions(){
        // If either permission is missing, both are requested together under code 1052. If both
        // are already granted, nothing happens.
        if(
            ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED){

            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE),1052)
        }
    }


    fun showActionBar(){
        supportActionBar?.show()
    }

    fun hideActionBar(){
        supportActionBar?.hide()
    }

    fun hideBottomBar(){
        bottomBar.visibility = View.GONE
    }

    fun showBottomBar(){
        bottomBar.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips disconnect when the view model holds no socket.
        viewModel.socket?.disconnect()
    }


    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when there is no destination to go back to.
        return findNavController(R.id.main_navigation_fragment).navigateUp()
    }
}
