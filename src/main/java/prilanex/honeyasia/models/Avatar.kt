/*
 * Carries three strings that Gson reads from the JSON keys x1, x2 and x3, and a missing key leaves
 * its field empty.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Avatar {

    @SerializedName("x1")
    @Expose
    var x1: String = ""

    @SerializedName("x2")
    @Expose
    var x2: String = ""

    @SerializedName("x3")
    @Expose
    var x3: String = ""

    /**
     * Quotes each value, for example Avatar(x1='a', x2='', x3='').
     */
    override fun toString(): String {
        return "Avatar(x1='$x1', x2='$x2', x3='$x3')"
    }
}
