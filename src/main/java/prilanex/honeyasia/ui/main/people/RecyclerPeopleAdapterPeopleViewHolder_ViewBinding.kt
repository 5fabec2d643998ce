/*
 * Sets the holder's three view fields by ID when it is built. On unbind it only drops its
 * reference to the holder, so those fields stay set.
 */
package prilanex.honeyasia.ui.main.people

import android.support.annotation.UiThread
import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import de.hdodenhof.circleimageview.CircleImageView
import prilanex.honeyasia.R

class `RecyclerPeopleAdapter$PeopleViewHolder_ViewBinding` @UiThread constructor(target: RecyclerPeopleAdapter.PeopleViewHolder, source: View) : Unbinder {
    private var target: RecyclerPeopleAdapter.PeopleViewHolder? = target

    init {
        // Each lookup throws, naming the field, if the ID is missing or the view has the wrong
        // type.
        target.image = Utils.findRequiredViewAsType(source, R.id.people_person_image, "field 'image'", CircleImageView::class.java)
        target.online = Utils.findRequiredView(source, R.id.people_online_indicator, "field 'online'")
        target.name = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'name'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws, because the first one cleared the target.
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
