/*
 * Callbacks the presenter uses to open the main screen or report an error.
 */
package prilanex.honeyasia.ui.login

interface LoginView {

    fun openMainActivity()

    fun showError(error : String)
}
