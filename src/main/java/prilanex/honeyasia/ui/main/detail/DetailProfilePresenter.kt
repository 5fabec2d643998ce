/*
 * Contract for the profile detail screen's logic: loading and blocking a user, filtering that
 * user's tags and binding tag rows.
 */
package prilanex.honeyasia.ui.main.detail

import prilanex.honeyasia.ui.main.filter.RecyclerViewTagAdapter

interface DetailProfilePresenter {
    fun getTags(ids: List<String>?)
    fun loadUser(id: String)
    fun blockUser()
    fun bindTagAtPosition(holder: RecyclerViewTagAdapter.TagViewHolder, position: Int)
    fun onDestroy()
}
