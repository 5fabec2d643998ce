/*
 * Graph for DetailProfileFragment under its own @DetailProfile scope; the SharedPreferences its
 * presenter needs comes from the AppComponent dependency.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.DetailProfileModule.DetailProfile
import prilanex.honeyasia.ui.main.detail.DetailProfileFragment

@DetailProfile
@Component(dependencies = [AppComponent::class], modules = [DetailProfileModule::class])
interface DetailProfileComponent {
    fun inject(detailProfileFragment: DetailProfileFragment)
}
