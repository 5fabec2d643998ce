/*
 * Wraps a single expired string that Gson reads from the JSON key expired.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrentUserSubscription {

    @SerializedName("expired")
    @Expose
    var expired: String = ""
}
