/*
 * Holds a user profile as Gson reads it from JSON. Scalar fields default to empty, zero or false,
 * and nested objects and lists default to null. It is also Parcelable: writeToParcel writes a
 * fixed sequence of scalars followed by tags, and the Parcel constructor reads that same sequence
 * back, so the two must change together. Fields outside that sequence, such as subscription,
 * lastLogin, devices, settings, albums, avatar and seenMessage, come back from a parcel with their
 * defaults.
 */
package prilanex.honeyasia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrentUser() : Parcelable {

    @SerializedName("_id")
    @Expose
    var id: String = ""

    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("facebookId")
    @Expose
    var facebookId: String = ""

    /**
     * Mapped from the JSON key __v, and stays 0 when that key is missing.
     */
    @SerializedName("__v")
    @Expose
    var v: Int = 0

    @SerializedName("token")
    @Expose
    var token: String = ""

    @SerializedName("about")
    @Expose
    var about: String = ""

    @SerializedName("birthday")
    @Expose
    var birthday: String = ""

    @SerializedName("education")
    @Expose
    var education: String = ""

    @SerializedName("gender")
    @Expose
    var gender: Int = 0

    @SerializedName("hometown")
    @Expose
    var hometown: String = ""

    @SerializedName("location")
    @Expose
    var location: String = ""

    @SerializedName("religion")
    @Expose
    var religion: String = ""

    @SerializedName("type")
    @Expose
    var type: String = ""

    @SerializedName("work")
    @Expose
    var work: String = ""

    @SerializedName("seenMessage")
    @Expose
    var seenMessage: List<SeenMessage>? = null

    @SerializedName("createdAt")
    @Expose
    var createdAt: String = ""

    @SerializedName("deleted")
    @Expose
    var deleted: Boolean = false

    /**
     * Because the element type is Any, Gson builds its own generic values here: maps for JSON
     * objects and Double for numbers.
     */
    @SerializedName("bannedNote")
    @Expose
    var bannedNote: List<Any>? = null

    @SerializedName("banned")
    @Expose
    var banned: Boolean = false

    @SerializedName("subscription")
    @Expose
    var subscription: CurrentUserSubscription? = null

    @SerializedName("actived")
    @Expose
    var actived: Boolean = false

    @SerializedName("lastLogin")
    @Expose
    var lastLogin: LastLogin? = null

    @SerializedName("frozenMoney")
    @Expose
    var frozenMoney: Int = 0

    /**
     * This field is a Double while frozenMoney is an Int, so a fractional JSON number is kept here
     * but fails Gson parsing if it arrives for frozenMoney.
     */
    @SerializedName("money")
    @Expose
    var money: Double = 0.0

    @SerializedName("studioMembers")
    @Expose
    var studioMembers: List<Any>? = null

    @SerializedName("devices")
    @Expose
    var devices: Devices? = null

    @SerializedName("settings")
    @Expose
    var settings: Settings? = null

    @SerializedName("tags")
    @Expose
    var tags: List<String>? = null

    @SerializedName("albums")
    @Expose
    var albums: List<Album>? = null

    @SerializedName("avatar")
    @Expose
    var avatar: Avatar? = null

    @SerializedName("lookingFor")
    @Expose
    var lookingFor: LookingFor? = null

    /**
     * Reads values in exactly the order writeToParcel writes them: seventeen strings and ints,
     * then three booleans, frozenMoney, money and finally tags. If one side changes without the
     * other, every later value lands in the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        code = parcel.readString()
        name = parcel.readString()
        email = parcel.readString()
        facebookId = parcel.readString()
        v = parcel.readInt()
        token = parcel.readString()
        about = parcel.readString()
        birthday = parcel.readString()
        education = parcel.readString()
        gender = parcel.readInt()
        hometown = parcel.readString()
        location = parcel.readString()
        religion = parcel.readString()
        type = parcel.readString()
        work = parcel.readString()
        createdAt = parcel.readString()
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        deleted = parcel.readByte() != 0.toByte()
        banned = parcel.readByte() != 0.toByte()
        actived = parcel.readByte() != 0.toByte()
        frozenMoney = parcel.readInt()
        money = parcel.readDouble()
        // Pairs with writeStringList, so a tags list that was null when written is read back as
        // null.
        tags = parcel.createStringArrayList()
    }

    override fun toString(): String {
        return "CurrentUser(id='$id', code='$code', name='$name', email='$email', facebookId='$facebookId', v=$v, token='$token', about='$about', birthday='$birthday', education='$education', gender=$gender, hometown='$hometown', location='$location', religion='$religion', type='$type', work='$work', seenMessage=$seenMessage, createdAt='$createdAt', deleted=$deleted, bannedNote=$bannedNote, banned=$banned, subscription=$subscription, actived=$actived, lastLogin=$lastLogin, frozenMoney=$frozenMoney, money=$money, studioMembers=$studioMembers, devices=$devices, settings=$settings, tags=$tags, albums=$albums, avatar=$avatar, lookingFor=$lookingFor)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(facebookId)
        parcel.writeInt(v)
        parcel.writeString(token)
        parcel.writeString(about)
        parcel.writeString(birthday)
        parcel.writeString(education)
        parcel.writeInt(gender)
        parcel.writeString(hometown)
        parcel.writeString(location)
        parcel.writeString(religion)
        parcel.writeString(type)
        parcel.writeString(work)
        parcel.writeString(createdAt)
        // Writes 1 for true and 0 for false. For example, deleted = false, banned = true and
        // actived = true give the bytes 0, 1, 1 in that order.
        parcel.writeByte(if (deleted) 1 else 0)
        parcel.writeByte(if (banned) 1 else 0)
        parcel.writeByte(if (actived) 1 else 0)
        parcel.writeInt(frozenMoney)
        parcel.writeDouble(money)
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild a CurrentUser from a parcel. newArray only
     * allocates null slots.
     */
    companion object CREATOR : Parcelable.Creator<CurrentUser> {
        override fun createFromParcel(parcel: Parcel): CurrentUser {
            return CurrentUser(parcel)
        }

        override fun newArray(size: Int): Array<CurrentUser?> {
            return arrayOfNulls(size)
        }
    }
}
