/*
 * Holds one device entry that Gson reads from JSON; id comes from the _id key, and any missing key
 * leaves an empty string.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Io {
    @SerializedName("_id")
    @Expose
    var id = ""
    @SerializedName("deviceToken")
    @Expose
    var deviceToken = ""
    @SerializedName("deviceId")
    @Expose
    var deviceId = ""

}
