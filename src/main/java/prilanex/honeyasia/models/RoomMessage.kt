/*
 * Gson model of one chat message. Every field carries @Expose, so all of them are read even by a
 * Gson instance set to honor only exposed fields.
 */
package prilanex.honeyasia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RoomMessage {
    @SerializedName("deleted")
    @Expose
    var deleted: Boolean = false

    @SerializedName("__v")
    @Expose
    var v:Int = 0

    /**
     * Keys missing from the JSON leave the "" default, because Gson starts from the no-arg
     * constructor; a JSON null still overwrites it with null.
     */
    @SerializedName("_id")
    @Expose
    var id = ""

    /**
     * The JSON has both "_id" and "id". They go into the separate fields id and idMessage.
     */
    @SerializedName("id")
    @Expose
    var idMessage = ""

    @SerializedName("room")
    @Expose
    var room = ""

    @SerializedName("from")
    @Expose
    var from = ""

    @SerializedName("to")
    @Expose
    var to = ""

    @SerializedName("message")
    @Expose
    var message = ""

    @SerializedName("createdAt")
    @Expose
    var createdAt = ""

    /**
     * Nested User object; it stays null when the key is absent.
     */
    @SerializedName("sender")
    @Expose
    var sender: User? = null
}
