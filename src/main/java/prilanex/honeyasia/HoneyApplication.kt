/*
 * Builds the app-wide Dagger component once, when the process starts, and keeps it in a static
 * field that screen components read as their AppComponent.
 */
package prilanex.honeyasia

import android.app.Application

import prilanex.honeyasia.dagger.AppComponent
import prilanex.honeyasia.dagger.AppModule
import prilanex.honeyasia.dagger.DaggerAppComponent

/**
 * Builds the app-wide component that every screen component depends on.
 */
class HoneyApplication : Application() {

    companion object {
        /**
         * Because it is lateinit, reading graph before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var graph: AppComponent
    }

    override fun onCreate() {
        super.onCreate()
        graph = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        graph.inject(this)
    }
}
