/*
 * Callbacks the photos presenter uses to show errors and refresh the list.
 */
package prilanex.honeyasia.ui.main.profile.photos

interface PhotosView {
    fun showMessage(error: String)
    fun updateRecyclerView()
}
