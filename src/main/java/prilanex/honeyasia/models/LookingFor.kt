/*
 * Holds a title and slug that Gson reads from JSON, each left as an empty string when its key is
 * absent.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LookingFor {
    @SerializedName("title")
    @Expose
    var title = ""
    @SerializedName("slug")
    @Expose
    var slug = ""
}
