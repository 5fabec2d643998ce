/*
 * Receives the detail presenter's results: a loaded user, a block confirmation or an error.
 */
package prilanex.honeyasia.ui.main.detail

import prilanex.honeyasia.models.DetailUser

interface DetailProfileView {
    fun showUser(user: DetailUser)
    fun onUserBlocked()
    fun onError(message: String)
}
