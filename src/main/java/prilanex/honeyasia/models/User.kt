package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A data class, so the people list's diff compares rows by value.
 */
data class User(
        @SerializedName("_id")
        @Expose
        var id: String = "",

        @SerializedName("name")
        @Expose
        var name: String = "",

        @SerializedName("avatar")
        @Expose
        var avatar: Avatar? = null
)
