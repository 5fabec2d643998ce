/*
 * Calls ProfileFragment makes on its presenter when built, tapped or destroyed.
 */
package prilanex.honeyasia.ui.main.profile

import java.io.File

interface ProfilePresenter {
    fun onDestroy()
    fun onLogOut()
    fun getUserInfo()
    fun updateUserAvatar(file: File)
}
