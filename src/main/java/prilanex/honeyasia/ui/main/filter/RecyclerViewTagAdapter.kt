/*
 * Lists tag capsules for either the filter screen or a detail profile, depending on which
 * presenter is given. The item count and each row's binding are handed to the presenters, and taps
 * go to the filter presenter.
 */
package prilanex.honeyasia.ui.main.filter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import prilanex.honeyasia.R
import prilanex.honeyasia.ui.main.detail.DetailProfilePresenterImpl

class RecyclerViewTagAdapter(val filterPresenter: FilterPresenterImpl?,val detailProfilePresenter: DetailProfilePresenterImpl?) : RecyclerView.Adapter<RecyclerViewTagAdapter.TagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_tag_item, parent, false)
        return TagViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Detail profile tags take precedence over the filter's tag list
        return if ((detailProfilePresenter?.tags?.size ?: 0) > 0) detailProfilePresenter?.tags?.size ?: 0 else if ((filterPresenter?.tagsList?.size ?: 0) > 0) filterPresenter?.tagsList?.size ?: 0 else 0
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {

        // Each presenter binds the row only if it is non-null, so one adapter serves both screens.
        filterPresenter?.onBindTagAtPos(holder,position)
        holder.itemView.setOnClickListener({
            // The position is read when the tap happens rather than from the bound value, and taps
            // on a holder with no current position are ignored.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) filterPresenter?.onTagClick(holder,holder.adapterPosition)
        })

        detailProfilePresenter?.bindTagAtPosition(holder, position)
    }

    inner class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Fills the lateinit tag field before any presenter reads it.
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.tag_text)
        lateinit var tag: TextView

    }

}
