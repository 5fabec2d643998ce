/*
 * Feeds the login view and the app's SharedPreferences into a LoginPresenterImpl, which @Login
 * caches for the life of one LoginComponent.
 */
package prilanex.honeyasia.dagger

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.login.LoginPresenterImpl
import prilanex.honeyasia.ui.login.LoginView

@Module
class LoginModule(val loginView: LoginView){

    @Provides
    @Login
    fun provideLoginView() = this.loginView

    @Provides
    @Login
    fun provideLoginPresenter(loginView: LoginView, sharedPreferences: SharedPreferences) =
            LoginPresenterImpl(loginView, sharedPreferences)

    @Scope @Retention(AnnotationRetention.RUNTIME)
    annotation class Login

}
