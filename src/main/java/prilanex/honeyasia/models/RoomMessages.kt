/*
 * Gson fills these fields from the JSON keys messages, limit, page and pages; when a key is
 * absent, messages stays null and the counts stay 0.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of a room's messages, newest first.
 */
class RoomMessages {
    @SerializedName("messages")
    @Expose
    var messages: ArrayList<RoomMessage>? = null

    @SerializedName("limit")
    @Expose
    var limit = 0

    @SerializedName("page")
    @Expose
    var page = 0

    @SerializedName("pages")
    @Expose
    var pages = 0
}
