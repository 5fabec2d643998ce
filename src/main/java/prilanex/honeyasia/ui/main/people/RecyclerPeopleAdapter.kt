/*
 * Shows the presenter's people list in a RecyclerView. The row count comes from the list, and
 * binding and clicks are handed to the presenter by position.
 */
package prilanex.honeyasia.ui.main.people

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import de.hdodenhof.circleimageview.CircleImageView
import prilanex.honeyasia.R

class RecyclerPeopleAdapter(var peoplePresenter: PeoplePresenterImpl) : RecyclerView.Adapter<RecyclerPeopleAdapter.PeopleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_people_item, parent, false)
        return PeopleViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound before it is set.
        return peoplePresenter.people?.size ?: 0
    }

    override fun onBindViewHolder(holder: PeopleViewHolder, position: Int) {
        peoplePresenter.bindPersonAtPos(holder, position)
        // The position is read at click time, so a row that moved reports its current index; a
        // removed row reports NO_POSITION and is ignored.
        holder.itemView.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) peoplePresenter.onPersonClick(holder.adapterPosition) }
    }

    inner class PeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.people_person_image)
        lateinit var image: CircleImageView

        @BindView(R.id.people_online_indicator)
        lateinit var online: View

        @BindView(R.id.people_name)
        lateinit var name: TextView

        init {
            // Fills the lateinit views; reading them before this runs would throw.
            ButterKnife.bind(this,itemView)
        }
    }
}
