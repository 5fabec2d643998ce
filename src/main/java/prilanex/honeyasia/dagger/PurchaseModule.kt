/*
 * Builds a PurchasePresenterImpl from just the purchase view handed to the constructor, caching it
 * under @Purchase for one component's lifetime.
 */
package prilanex.honeyasia.dagger

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.profile.purchase.PurchasePresenterImpl
import prilanex.honeyasia.ui.main.profile.purchase.PurchaseView

/**
 * There is no no-arg constructor, so the component builder must receive a PurchaseModule instance
 * before build().
 */
@Module
class PurchaseModule(val purchaseView: PurchaseView){

    @Provides
    @Purchase
    fun providePurchaseView() = this.purchaseView

    @Provides
    @Purchase
    fun providePurchasePresenter(purchaseView: PurchaseView) =
            PurchasePresenterImpl(purchaseView)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Purchase

}
