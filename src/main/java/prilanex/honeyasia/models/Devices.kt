/*
 * Gson maps the JSON android and ios arrays into per-platform device lists, and each list stays
 * null if its key is absent.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Devices {
    @SerializedName("android")
    @Expose
    var android:List<Android>? = null
    @SerializedName("ios")
    @Expose
    var ios:List<Io>? = null


}
