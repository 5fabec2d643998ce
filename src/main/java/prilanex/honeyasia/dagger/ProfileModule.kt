/*
 * Supplies the profile view passed in at construction and a profile presenter built from it plus
 * the app-wide SharedPreferences.
 */
package prilanex.honeyasia.dagger

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.profile.ProfilePresenterImpl
import prilanex.honeyasia.ui.main.profile.ProfileView

@Module
class ProfileModule(val profileView: ProfileView){

    @Provides
    @Profile
    fun provideProfileView() = this.profileView

    @Provides
    @Profile
    fun provideProfilePresenter(profileView: ProfileView,
                                sharedPreferences: SharedPreferences) =
            ProfilePresenterImpl(profileView, sharedPreferences)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Profile

}
