/*
 * Holds a user's profile as Gson reads it from JSON, with each @SerializedName mapping one JSON
 * key onto a property, and lets the object travel between Android components as a Parcelable. Gson
 * fills an instance made by the no-arg constructor. The Parcel path goes through CREATOR, which
 * calls the secondary constructor to read back what writeToParcel wrote. Only the scalar fields
 * and tags cross the Parcel, so the nested objects and the other lists come back at their
 * defaults.
 */
package prilanex.honeyasia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DetailUser() : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no keys:
     * changing the order or a field on only one side shifts every later value. Each !! requires
     * the stored string to be non-null, or the read throws.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()!!
        code = parcel.readString()!!
        name = parcel.readString()!!
        email = parcel.readString()!!
        v = parcel.readInt();
        about = parcel.readString()!!
        birthday = parcel.readString()!!
        education = parcel.readString()!!
        gender = parcel.readInt()
        hometown = parcel.readString()!!
        location = parcel.readString()!!
        religion = parcel.readString()!!
        type = parcel.readString()!!
        work = parcel.readString()!!
        referralCode = parcel.readString()!!
        referralUser = parcel.readString()!!
        createdAt = parcel.readString()!!
        // Each boolean travels as one byte: true is written as 1, and any non-zero byte reads back
        // as true.
        deleted = parcel.readByte() != 0.toByte()
        banned = parcel.readByte() != 0.toByte()
        actived = parcel.readByte() != 0.toByte()
        frozenMoney = parcel.readInt()
        money = parcel.readDouble()
        // A null tags list is written as length -1, which createStringArrayList turns back into
        // null.
        tags = parcel.createStringArrayList()
    }



    @SerializedName("_id")
    @Expose
    var id:String = ""
    @SerializedName("code")
    @Expose
    var code:String = ""

    @SerializedName("name")
    @Expose
    var name:String = ""
    @SerializedName("email")
    @Expose
    var email:String = ""

    /**
     * Declared val and never written to the Parcel, so an unparceled copy always holds an empty
     * string here.
     */
    @SerializedName("facebookId")
    @Expose
    val facebookId = ""
    @SerializedName("__v")
    @Expose
    var v:Int = 0
    @SerializedName("about")
    @Expose
    var about:String = ""
    @SerializedName("birthday")
    @Expose
    var birthday:String = ""
    @SerializedName("education")
    @Expose
    var education:String = ""
    @SerializedName("gender")
    @Expose
    var gender:Int = 0
    @SerializedName("hometown")
    @Expose
    var hometown:String = ""
    @SerializedName("location")
    @Expose
    var location:String = ""

    @SerializedName("religion")
    @Expose
    var religion:String = ""
    @SerializedName("type")
    @Expose
    var type:String = ""
    @SerializedName("work")
    @Expose
    var work:String = ""


    @SerializedName("referralCode")
    @Expose
    var referralCode:String = ""
    @SerializedName("referralUser")
    @Expose
    var referralUser:String = ""
    @SerializedName("createdAt")
    @Expose
    var createdAt:String = ""

    @SerializedName("deleted")
    @Expose
    var deleted:Boolean = false

    /**
     * This field and the nested and list fields below, except tags, are not parceled and are null
     * after createFromParcel.
     */
    @SerializedName("bannedNote")
    @Expose
    var bannedNote:List<Any>? = null
    @SerializedName("banned")
    @Expose
    var banned:Boolean = false
    @SerializedName("subscription")
    @Expose
    var subscription:CurrentUserSubscription? = null
    @SerializedName("actived")
    @Expose
    var actived:Boolean = false

    @SerializedName("lastLogin")
    @Expose
    var lastLogin:LastLogin? = null

    @SerializedName("frozenMoney")
    @Expose
    var frozenMoney:Int = 0

    @SerializedName("money")
    @Expose
    var money:Double = 0.0


    @SerializedName("studioMembers")
    @Expose
    var studioMembers:List<Any>? = null

    @SerializedName("devices")
    @Expose
    var devices:Devices? = null

    @SerializedName("settings")
    @Expose
    var settings:Settings? = null

    @SerializedName("tags")
    @Expose
    var tags:List<String>? = null

    @SerializedName("albums")
    @Expose
    var albums:List<Album>? = null

    @SerializedName("avatar")
    @Expose
    var avatar:Avatar? = null

    @SerializedName("seenMessage")
    @Expose
    var seenMessage:List<Any>? = null

    @SerializedName("lookingFor")
    @Expose
    var lookingFor:LookingFor? = null

    /**
     * Also prints the nested fields that the Parcel drops, so a logged parceled copy shows them as
     * null.
     */
    override fun toString(): String {
        return "DetailUser(id='$id', code='$code', name='$name', email='$email', facebookId='$facebookId', v=$v, about='$about', birthday='$birthday', education='$education', gender=$gender, hometown='$hometown', location='$location', religion='$religion', type='$type', work='$work', referralCode='$referralCode', referralUser='$referralUser', seenMessage=$seenMessage, createdAt='$createdAt', deleted=$deleted, bannedNote=$bannedNote, banned=$banned, subscription=$subscription, actived=$actived, lastLogin=$lastLogin, frozenMoney=$frozenMoney, money=$money, studioMembers=$studioMembers, devices=$devices, settings=$settings, tags=$tags, albums=$albums, avatar=$avatar, lookingFor=$lookingFor)"
    }

    /**
     * flags is ignored, and the order of writes here sets the format that the Parcel constructor
     * must mirror field by field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeInt(v)
        parcel.writeString(about)
        parcel.writeString(birthday)
        parcel.writeString(education)
        parcel.writeInt(gender)
        parcel.writeString(hometown)
        parcel.writeString(location)
        parcel.writeString(religion)
        parcel.writeString(type)
        parcel.writeString(work)
        parcel.writeString(referralCode)
        parcel.writeString(referralUser)
        parcel.writeString(createdAt)
        parcel.writeByte(if (deleted) 1 else 0)
        parcel.writeByte(if (banned) 1 else 0)
        parcel.writeByte(if (actived) 1 else 0)
        parcel.writeInt(frozenMoney)
        parcel.writeDouble(money)
        parcel.writeStringList(tags)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the class's static CREATOR field when it rebuilds
     * a DetailUser from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DetailUser> {
        override fun createFromParcel(parcel: Parcel): DetailUser {
            return DetailUser(parcel)
        }

        /**
         * Returns an array of nulls, which the framework fills with createFromParcel results.
         */
        override fun newArray(size: Int): Array<DetailUser?> {
            return arrayOfNulls(size)
        }
    }


}
