// Stand-in for android.arch.navigation's navigation-ui extensions (androidx.navigation.ui names, support-library
// action bar and BottomNavigationView); no registry here serves it.
package androidx.navigation.ui

import android.support.design.widget.BottomNavigationView
import android.support.v7.app.AppCompatActivity
import androidx.navigation.NavController

/** Title = the destination's label; the Up arrow shows everywhere but on the start destination. */
fun AppCompatActivity.setupActionBarWithNavController(navController: NavController) {
    navController.addOnNavigatedListener { controller, destination ->
        supportActionBar?.let { bar ->
            destination.label?.let { bar.title = it }
            bar.setDisplayHomeAsUpEnabled(destination.id != controller.graph.startDestination)
        }
    }
}

/** An item navigates to the destination with its id, back to the start destination first; the checked item follows. */
fun BottomNavigationView.setupWithNavController(navController: NavController) {
    setOnNavigationItemSelectedListener { item ->
        navController.navigate(item.itemId, null, navController.graph.startDestination, false, true)
        true
    }
    navController.addOnNavigatedListener { _, destination -> menu.findItem(destination.id)?.isChecked = true }
}
