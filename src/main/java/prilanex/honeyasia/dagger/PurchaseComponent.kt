/*
 * Graph for PurchaseFragment under @Purchase scope, built with an AppComponent instance as its
 * dependency.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.PurchaseModule.Purchase
import prilanex.honeyasia.ui.main.profile.purchase.PurchaseFragment

@Purchase
@Component(dependencies = [AppComponent::class], modules = [PurchaseModule::class])
interface PurchaseComponent {
    fun inject(purchaseFragment: PurchaseFragment)
}
