/*
 * Wraps the profile info view given to the constructor and pairs it with the app's
 * SharedPreferences to make one ProfileInfoPresenterImpl per component.
 */
package prilanex.honeyasia.dagger

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.info.ProfileInfoPresenterImpl
import prilanex.honeyasia.ui.main.info.ProfileInfoView

@Module
class ProfileInfoModule(val profileInfoView: ProfileInfoView){

    @Provides
    @ProfileInfo
    fun provideProfileInfoView() = this.profileInfoView

    /**
     * The binding key is the concrete ProfileInfoPresenterImpl type, so an injected field must be
     * declared with that type.
     */
    @Provides
    @ProfileInfo
    fun provideProfileInfoPresenter(profileInfoView: ProfileInfoView,
                                    sharedPreferences: SharedPreferences) =
            ProfileInfoPresenterImpl(profileInfoView, sharedPreferences)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ProfileInfo

}
