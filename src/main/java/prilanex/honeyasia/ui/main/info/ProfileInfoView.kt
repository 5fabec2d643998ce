/*
 * Screen actions the presenter calls back on while the profile is edited.
 */
package prilanex.honeyasia.ui.main.info

interface ProfileInfoView {

    fun showGenderDialog()

    fun hideKeyboard()

    fun genderChanged(gender: Int)

    fun openProfileFragment()

    fun showError(message: String)
}
