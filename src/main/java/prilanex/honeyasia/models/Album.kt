/*
 * Holds an album entry that Gson fills from the JSON keys x1, x2, x3 and _id, and that can be sent
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * four strings in the same fixed order.
 */
package prilanex.honeyasia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Album() : Parcelable {

    @SerializedName("x1")
    @Expose
    var x1: String = ""

    @SerializedName("x2")
    @Expose
    var x2: String = ""

    @SerializedName("x3")
    @Expose
    var x3: String = ""

    @SerializedName("_id")
    @Expose
    var id: String = ""

    /**
     * Reads the strings in the same order writeToParcel writes them. A mismatch would put values
     * into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        x1 = parcel.readString()
        x2 = parcel.readString()
        x3 = parcel.readString()
        id = parcel.readString()
    }

    override fun toString(): String {
        return "Album(x1='$x1', x2='$x2', x3='$x3', id='$id')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(x1)
        parcel.writeString(x2)
        parcel.writeString(x3)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild an Album from a parcel. newArray gives an array of the
     * requested size in which every slot is null.
     */
    companion object CREATOR : Parcelable.Creator<Album> {
        override fun createFromParcel(parcel: Parcel): Album {
            return Album(parcel)
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }
}
