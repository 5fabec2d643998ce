/*
 * Graph for ProfileInfoFragment, with its own @ProfileInfo scope and SharedPreferences taken from
 * the AppComponent dependency.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.ProfileInfoModule.ProfileInfo
import prilanex.honeyasia.ui.main.info.ProfileInfoFragment

@ProfileInfo
@Component(dependencies = [AppComponent::class], modules = [ProfileInfoModule::class])
interface ProfileInfoComponent {
    fun inject(profileInfoFragment: ProfileInfoFragment)
}
