/*
 * Gson fills the three strings from the JSON keys _id, deviceId and deviceToken, and any missing
 * key leaves its field empty.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Android {

    @SerializedName("_id")
    @Expose
    var id: String = ""

    @SerializedName("deviceId")
    @Expose
    var deviceId: String = ""

    @SerializedName("deviceToken")
    @Expose
    var deviceToken: String = ""
}
