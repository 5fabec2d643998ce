/*
 * Singleton root graph; sharedPreferences() is the one binding it exports to dependent feature
 * components.
 */
package prilanex.honeyasia.dagger

import android.app.Application
import android.content.SharedPreferences

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun inject(application: Application)
    fun sharedPreferences(): SharedPreferences
}
