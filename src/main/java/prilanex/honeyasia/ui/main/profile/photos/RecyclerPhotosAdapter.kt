/*
 * Shows the presenter's albums as photo cells, each with a delete button. The item count comes
 * from the presenter's albums and is zero while they are null. Filling each cell is left to the
 * presenter, and a delete tap passes the holder's current position back to it for removal.
 */
package prilanex.honeyasia.ui.main.profile.photos

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import prilanex.honeyasia.R

class RecyclerPhotosAdapter(val photosPresenter: PhotosPresenterImpl): RecyclerView.Adapter<RecyclerPhotosAdapter.PhotosViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotosViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.recycler_photos_item,parent,false)
        return PhotosViewHolder(view)
    }

    override fun getItemCount(): Int {
        return photosPresenter.albums?.size ?: 0
    }

    override fun onBindViewHolder(holder: PhotosViewHolder, position: Int) {
        photosPresenter.bindPhotoAtPos(holder,position)
        holder.deleteBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // The live adapter position is read at click time, because the bound position goes
                // stale once earlier items are removed. NO_POSITION means the holder is being
                // removed, so the tap is ignored.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) photosPresenter.removeImage(holder.adapterPosition)
            }
        })
    }

    inner class PhotosViewHolder: RecyclerView.ViewHolder {
        @BindView(R.id.photos_image)
        lateinit var image: ImageView
        @BindView(R.id.photos_delete_icon)
        lateinit var deleteBtn: ImageButton

        constructor(view: View):super(view){
            ButterKnife.bind(this,itemView)
        }

    }

}
