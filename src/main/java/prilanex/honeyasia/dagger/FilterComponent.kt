/*
 * Graph for FilterFragment, scoped @Filter and built on an AppComponent that supplies
 * SharedPreferences.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.FilterModule.Filter
import prilanex.honeyasia.ui.main.filter.FilterFragment

@Filter
@Component(dependencies = [AppComponent::class], modules = [FilterModule::class])
interface FilterComponent {
    fun inject(filterFragment: FilterFragment)
}
