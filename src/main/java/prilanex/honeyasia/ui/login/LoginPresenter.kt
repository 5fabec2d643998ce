/*
 * Login presenter contract: submit a Facebook access token, and release work on destroy.
 */
package prilanex.honeyasia.ui.login

import com.facebook.AccessToken

interface LoginPresenter {
    
    fun sendFBToken(accessToken: AccessToken)
    fun onDestroy()
    
}
