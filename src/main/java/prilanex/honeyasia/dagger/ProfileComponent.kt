/*
 * Graph for ProfileFragment under @Profile scope, layered on AppComponent so the presenter can
 * read shared preferences.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.ProfileModule.Profile
import prilanex.honeyasia.ui.main.profile.ProfileFragment

@Profile
@Component(dependencies = [AppComponent::class], modules = [ProfileModule::class])
interface ProfileComponent {
    fun inject(profileFragment: ProfileFragment)
}
