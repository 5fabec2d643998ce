/*
 * Gson maps a chat into a partner, a lastMessageAt string and a RoomMessage list, and partner and
 * messages stay null when absent.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Chat {

    @SerializedName("partner")
    @Expose
    var partner: DetailUser? = null

    @SerializedName("lastMessageAt")
    @Expose
    var lastMessageAt: String = ""

    @SerializedName("messages")
    @Expose
    var messages: ArrayList<RoomMessage>? = null
}
