/*
 * Turns the filter view passed into the constructor and the app-wide SharedPreferences into one
 * filter presenter per FilterComponent.
 */
package prilanex.honeyasia.dagger

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.filter.FilterPresenterImpl
import prilanex.honeyasia.ui.main.filter.FilterView

@Module
class FilterModule(val filterView: FilterView) {

    /**
     * The return type is inferred from the property, so the binding key is FilterView.
     */
    @Provides
    @Filter
    fun provideFilterView() = this.filterView

    @Provides
    @Filter
    fun provideFilterPresenter(filterView: FilterView, sharedPreferences: SharedPreferences) =
            FilterPresenterImpl(filterView, sharedPreferences)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Filter

}
