package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A data class, so tags read back from preferences compare equal by value.
 */
data class Tag(
        @SerializedName("_id")
        @Expose
        var id: String = "",

        @SerializedName("name")
        @Expose
        var name: String = ""
)
