/*
 * Keeps the filter screen's settings in SharedPreferences and pushes them to a FilterView.
 * loadValues reads the full tag list, the chosen tags, the age range and the gender, then asks the
 * view to show them. Tag clicks change only the in-memory chosen list, and gender choices are
 * saved at once. onUpdateClick saves the chosen tags and the age range together. loadValues must
 * run first, because the tag methods dereference chosenTagsList with !!.
 */
package prilanex.honeyasia.ui.main.filter

import android.content.SharedPreferences
import android.support.v4.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import prilanex.honeyasia.R
import prilanex.honeyasia.models.Tag

class FilterPresenterImpl @Inject constructor(val filterView: FilterView, val sharedPreferences: SharedPreferences) : FilterPresenter {


    /**
     * Holds the tags the user has chosen, whether loaded from preferences or changed since; it is
     * non-null once loadValues has run.
     */
    var chosenTagsList: ArrayList<Tag>? = null
    /**
     * Holds the full tag list parsed from the "TAGS" entry; it stays null when that entry is
     * missing.
     */
    var tagsList: List<Tag>? = null

    override fun loadValues() {

        val tagsResponse = sharedPreferences.getString("TAGS","")
        tagsList = Gson().fromJson<List<Tag>>(tagsResponse,object : TypeToken<List<Tag>>(){}.type)

        val chosenTagsResponse = sharedPreferences.getString("CHOSEN_TAGS","")
        // A missing entry falls back to an empty string, which Gson parses to null.
        chosenTagsList = Gson().fromJson<ArrayList<Tag>>(chosenTagsResponse,object : TypeToken<ArrayList<Tag>>(){}.type)

        if (chosenTagsList == null)
            chosenTagsList = ArrayList()

        // The range defaults to 18 through 40 until onUpdateClick stores one.
        filterView.onAgeRangeLoaded(sharedPreferences.getInt("MIN_YEAR",18),sharedPreferences.getInt("MAX_YEAR",40))

        filterView.updateRecyclerView()

        val gender = sharedPreferences.getInt("GENDER",2)
        // Stored codes are 0 for Female and 1 for Male; any other value, including the default 2,
        // shows "All".
        filterView.genderChosen(if (gender == 0) "Female" else if (gender == 1) "Male" else "All")

    }

    override fun onMaleChosen() {
        sharedPreferences.edit().putInt("GENDER", 1).apply()
        filterView.genderChosen("Male")
    }

    override fun onFemaleChosen() {
        sharedPreferences.edit().putInt("GENDER", 0).apply()
        filterView.genderChosen("Female")
    }

    override fun onAllChosen() {
        sharedPreferences.edit().putInt("GENDER", 2).apply()
        filterView.genderChosen("All")
    }

    override fun onGenderClick() {
        filterView.showGenderDialog()
    }

    override fun onBindTagAtPos(holder: RecyclerViewTagAdapter.TagViewHolder,pos:Int) {
        holder.tag.text = tagsList?.get(pos)?.name

            // Chosen tags get the selected capsule with white text, and the rest get the plain
            // capsule.
            if (chosenTagsList!!.contains(tagsList?.get(pos))) {
                holder.tag.background = ContextCompat.getDrawable(holder.tag.context, R.drawable.tag_capsule_selected)
                holder.tag.setTextColor(ContextCompat.getColor(holder.tag.context, R.color.colorWhite))
            } else {
                holder.tag.background = ContextCompat.getDrawable(holder.tag.context, R.drawable.tag_capsule_bg)
                holder.tag.setTextColor(ContextCompat.getColor(holder.tag.context, R.color.colorFont))
            }

    }

    override fun onTagClick(holder: RecyclerViewTagAdapter.TagViewHolder, pos: Int) {

            // This toggles the tag: for example, a chosen tag at position 3 is removed and drawn
            // plain, while an unchosen one is added and drawn selected.
            if (chosenTagsList!!.contains(tagsList!![pos])){
                // single finds the stored element equal to the clicked tag so that this exact
                // element is removed.
                val tag = chosenTagsList!!.single { (it == tagsList!![pos]) }
                chosenTagsList!!.remove(tag)
                holder.tag.background = ContextCompat.getDrawable(holder.tag.context, R.drawable.tag_capsule_bg)
                holder.tag.setTextColor(ContextCompat.getColor(holder.tag.context, R.color.colorFont))
            }
            else {
                chosenTagsList!!.add(tagsList!![pos])
                holder.tag.background = ContextCompat.getDrawable(holder.tag.context, R.drawable.tag_capsule_selected)
                holder.tag.setTextColor(ContextCompat.getColor(holder.tag.context, R.color.colorWhite))
            }

    }

    override fun onUpdateClick(minAge: Int, maxAge: Int) {

        // Tag choices reach storage only here, in the same edit as both ages.
        val json = Gson().toJson(chosenTagsList)
        sharedPreferences.edit().putString("CHOSEN_TAGS",json).putInt("MIN_YEAR",minAge).putInt("MAX_YEAR",maxAge).apply()

        filterView.onFilterSettingsUpdated()

    }
}
