/*
 * Contract for saving an edited profile and cancelling pending requests.
 */
package prilanex.honeyasia.ui.main.info

import prilanex.honeyasia.models.CurrentUser

interface ProfileInfoPresenter {

    fun saveChanges(user: CurrentUser)

    fun onDestroy()
}
