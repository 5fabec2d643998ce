/*
 * Lists the calls the filter screen and its tag adapter make: tag binding and clicks, gender
 * choice, loading values and saving the age range.
 */
package prilanex.honeyasia.ui.main.filter

interface FilterPresenter {

    fun onTagClick(holder: RecyclerViewTagAdapter.TagViewHolder, pos: Int)

    fun onBindTagAtPos(holder: RecyclerViewTagAdapter.TagViewHolder, pos: Int)

    fun onUpdateClick(minAge: Int, maxAge: Int)

    fun onGenderClick()

    fun onMaleChosen()

    fun onFemaleChosen()

    fun onAllChosen()

    fun loadValues()

}
