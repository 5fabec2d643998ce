/*
 * Lists the callbacks the filter presenter uses to update its screen.
 */
package prilanex.honeyasia.ui.main.filter

interface FilterView {

    fun showGenderDialog()

    fun genderChosen(gender: String)

    fun updateRecyclerView()

    fun onAgeRangeLoaded(minAge:Int,maxAge:Int)

    fun onFilterSettingsUpdated()
}
