/*
 * Graph for PeopleFragment under @People scope; the AppComponent dependency must still be supplied
 * when it is built.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.PeopleModule.People
import prilanex.honeyasia.ui.main.people.PeopleFragment

@People
@Component(dependencies = [AppComponent::class], modules = [PeopleModule::class])
interface PeopleComponent {
    fun inject(peopleFragment: PeopleFragment)
}
