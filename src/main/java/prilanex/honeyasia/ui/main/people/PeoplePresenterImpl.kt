/*
 * Acts as the go-between for the people screen: loading and refreshing are passed straight back to
 * the view, and the list adapter calls in to fill each row and to report row clicks. The people
 * list is the shared state, and the adapter reads each row from it by position. A click turns a
 * position into a user id, which the view uses to open the details screen.
 */
package prilanex.honeyasia.ui.main.people

import android.support.v4.content.ContextCompat
import com.bumptech.glide.Glide
import javax.inject.Inject
import prilanex.honeyasia.R
import prilanex.honeyasia.models.User

class PeoplePresenterImpl @Inject constructor(val peopleView: PeopleView)
    :PeoplePresenter{

    /**
     * Stays null until it is assigned elsewhere; while it is null the adapter shows zero rows.
     */
    var people:ArrayList<User>? = null

    override fun loadPeople() {
        peopleView.loadPeopleListFromViewModel()
    }

    override fun refreshPeople() {
        peopleView.refreshPeopleList()
    }

    override fun onPersonClick(pos: Int) {
        // The people list must be set before a click: the !! throws if it is null, and an index
        // past the end throws too.
        peopleView.openUserDetailsFragment(people!![pos].id)
    }

    override fun bindPersonAtPos(holder: RecyclerPeopleAdapter.PeopleViewHolder, pos: Int) {
        holder.name.text = people?.get(pos)?.name
        // A request for the bundled default avatar. It is loaded directly when every size is
        // empty, and otherwise it is Glide's error fallback.
        val errorImage = Glide.with(holder.image.context).load(ContextCompat.getDrawable(holder.image.context, R.drawable.default_avatar_preview))

        // Use the first avatar size that is not empty; relative paths are resolved against the API host
        if (people?.get(pos)?.avatar?.x1?.isEmpty() == true) {
            // A size is skipped only when it is a non-null empty string.
            if (people?.get(pos)?.avatar?.x2?.isEmpty() == true) {
                if (people?.get(pos)?.avatar?.x3?.isEmpty() == true) {
                    errorImage.into(holder.image)
                } else {
                    Glide.with(holder.image.context)
                            .load(
                                    people?.get(pos)?.avatar?.x3.let {
                                        // A path that contains "http" anywhere is used as given;
                                        // any other path, such as "/a.png", is added after the
                                        // fixed host prefix.
                                        if (it?.contains("http") == true) {
                                            it
                                        } else {
                                            "http://api.service.example:4002$it"
                                        }
                                    }
                            )
                            .error(errorImage)
                            .into(holder.image)
                }
            } else {
                Glide
                        .with(holder.image.context)
                        .load(
                                people?.get(pos)?.avatar?.x2.let {
                                    if (it?.contains("http") == true) {
                                        it
                                    } else {
                                        "http://api.service.example:4002$it"
                                    }
                                })
                        .error(errorImage)
                        .into(holder.image)
            }
        } else {
            Glide
                    .with(holder.image.context)
                    .load(
                            people?.get(pos)?.avatar?.x1.let {
                                if (it?.contains("http") == true) {
                                    it
                                } else {
                                    "http://api.service.example:4002$it"
                                }
                            })
                    .error(errorImage)
                    .into(holder.image)
        }
    }
}
