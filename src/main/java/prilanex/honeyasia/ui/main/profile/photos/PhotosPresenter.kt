/*
 * Operations the photos adapter and fragment call on the presenter.
 */
package prilanex.honeyasia.ui.main.profile.photos

interface PhotosPresenter {
    fun bindPhotoAtPos(holder: RecyclerPhotosAdapter.PhotosViewHolder, pos: Int)
    fun removeImage(pos: Int)
    fun onDestroy()
}
