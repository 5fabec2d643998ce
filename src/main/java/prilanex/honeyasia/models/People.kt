/*
 * Gson fills docs with User entries from JSON. Docs stays null if its key is missing, and the
 * total and limit counts stay 0 when their keys are absent.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class People {
    @SerializedName("docs")
    @Expose
    var docs:ArrayList<User>? = null


    @SerializedName("total")
    @Expose
    var total = 0

    @SerializedName("limit")
    @Expose
    var limit = 0

}
