/*
 * Graph for LoginFragment under @Login scope, with shared preferences reached through the
 * AppComponent dependency.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.LoginModule.Login
import prilanex.honeyasia.ui.login.LoginFragment

@Login @Component(dependencies = [AppComponent::class], modules = [LoginModule::class])
interface LoginComponent {
    fun inject(loginFragment: LoginFragment)
}
