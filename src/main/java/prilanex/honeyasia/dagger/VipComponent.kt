/*
 * Graph for VipFragment under @Vip scope, built on top of an AppComponent.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.VipModule.Vip
import prilanex.honeyasia.ui.main.profile.vip.VipFragment

@Vip
@Component(dependencies = [AppComponent::class], modules = [VipModule::class])
interface VipComponent {
    fun inject(vipFragment: VipFragment)
}
