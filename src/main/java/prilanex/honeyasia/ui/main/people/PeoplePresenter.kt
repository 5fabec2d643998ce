/*
 * Contract for loading, refreshing, clicking and binding the people grid's rows.
 */
package prilanex.honeyasia.ui.main.people

interface PeoplePresenter {
    fun loadPeople()
    fun refreshPeople()
    fun onPersonClick(pos: Int)
    fun bindPersonAtPos(holder: RecyclerPeopleAdapter.PeopleViewHolder, pos: Int)
}
