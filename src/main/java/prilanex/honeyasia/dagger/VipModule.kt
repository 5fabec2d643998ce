/*
 * Turns the VipView given at construction into a VipPresenterImpl, which @Vip reuses within one
 * VipComponent.
 */
package prilanex.honeyasia.dagger

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.profile.vip.VipPresenterImpl
import prilanex.honeyasia.ui.main.profile.vip.VipView

@Module
class VipModule(val vipView: VipView){

    @Provides
    @Vip
    fun provideVipView() = this.vipView

    @Provides
    @Vip
    fun provideVipPresenter(vipView: VipView) =
            VipPresenterImpl(vipView)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Vip

}
