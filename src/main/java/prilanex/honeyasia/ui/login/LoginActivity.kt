/*
 * Hosts the login navigation graph: it inflates the login layout, keeps the navigation fragment's
 * NavController, and sends the toolbar Up action to that controller's back stack.
 */
package prilanex.honeyasia.ui.login

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import prilanex.honeyasia.R

class LoginActivity : AppCompatActivity() {

    lateinit var navController : NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        
        navController = this.findNavController(R.id.login_navigation_fragment)
        
    }

    override fun onSupportNavigateUp(): Boolean {
        return this.findNavController(R.id.login_navigation_fragment).navigateUp()
    }
}
