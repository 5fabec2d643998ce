/*
 * Callbacks the profile presenter uses to drive the screen and report errors.
 */
package prilanex.honeyasia.ui.main.profile

import prilanex.honeyasia.models.CurrentUser

interface ProfileView {
    fun loggedOut()
    fun loadUser()
    fun showUser(user: CurrentUser)
    fun changeUserInfo(user: CurrentUser)
    fun showError(message: String)
}
