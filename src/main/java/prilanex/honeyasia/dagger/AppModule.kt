/*
 * Supplies the root graph's bindings: the Application passed to the constructor serves as Context,
 * and one private preferences file is opened from it.
 */
package prilanex.honeyasia.dagger

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(val application: Application) {

    @Provides
    @Singleton
    fun provideContext(): Context = application

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
    }

}
