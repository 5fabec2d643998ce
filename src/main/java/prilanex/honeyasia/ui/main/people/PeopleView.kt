/*
 * Actions the presenter asks of the screen: load, refresh, open details, show users.
 */
package prilanex.honeyasia.ui.main.people

import prilanex.honeyasia.models.User

interface PeopleView{
    fun loadPeopleListFromViewModel()
    fun openUserDetailsFragment(id : String)
    fun refreshPeopleList()
    fun updateRecyclerView(peopleList : List<User>)
}
