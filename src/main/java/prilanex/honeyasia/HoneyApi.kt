/*
 * Declares the backend endpoints as a Retrofit interface. Each endpoint returns an RxJava Single
 * that emits one parsed reply or an error. Replies that have a model class are mapped into it by
 * the converter. The rest come back as raw Gson JsonObject or JsonArray values, and the caller
 * picks the fields out. Form calls send their @Field values as a url-encoded body, and the avatar
 * upload sends a single multipart part.
 */
package prilanex.honeyasia

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryName

import prilanex.honeyasia.models.Chat
import prilanex.honeyasia.models.CurrentUser
import prilanex.honeyasia.models.DetailUser
import prilanex.honeyasia.models.RoomMessages
import prilanex.honeyasia.models.User

/**
 * The backend's REST API. Every call but signInFb needs the session token header.
 */
interface HoneyApi {

    /**
     * The token goes out in the form field access_token, and the reply is left as a raw
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("api/auth/facebook")
    fun signInFb(@Field("access_token") token: String): Single<JsonObject>

    @GET("api/tags")
    fun getTags(): Single<JsonArray>

    @GET("api/users/me")
    fun getCurrentUser(): Single<CurrentUser>

    /**
     * tags is the query component the caller builds, "tags=id1-id2" or empty.
     */
    @GET("api/users")
    fun getUsers(@Query("page") page: Int, @QueryName(encoded = true) tags: String, @Query("gender") gender: Int,
                 @Query("maxYear") maxYear: Int, @Query("minYear") minYear: Int): Single<ArrayList<User>>

    /**
     * This is the same request as the overload above without the gender parameter, so the URL
     * carries only page, the tags component, maxYear and minYear.
     */
    @GET("api/users")
    fun getUsers(@Query("page") page: Int, @QueryName(encoded = true) tags: String,
                 @Query("maxYear") maxYear: Int, @Query("minYear") minYear: Int): Single<ArrayList<User>>

    /**
     * Retrofit URL-encodes id before putting it into the path, because encoded is not set.
     */
    @GET("api/users/{id}")
    fun getUserDetails(@Path("id") id: String): Single<DetailUser>

    @POST("api/users/{id}/block")
    fun blockUser(@Path("id") id: String): Single<JsonObject>

    @GET("api/chats")
    fun getChatRooms(): Single<ArrayList<Chat>>

    /**
     * page goes into the query string, and one page of messages comes back wrapped in
     * RoomMessages.
     */
    @GET("api/rooms/{room}/messages")
    fun getRoomMessages(@Path("room") roomId: String, @Query("page") page: Int): Single<RoomMessages>

    /**
     * A null lookingFor is left out of the form, so the stored one stays.
     */
    @FormUrlEncoded
    @PUT("api/users/me")
    fun updateUser(@Field("name") name: String, @Field("ageRange") ageRange: String, @Field("lookingFor") lookingFor: String?,
                   @Field("gender") gender: Int, @Field("referralCode") referralCode: String): Single<JsonObject>

    @Multipart
    @POST("api/users/me/avatar")
    fun updateUserAvatar(@Part avatar: MultipartBody.Part): Single<CurrentUser>

    @DELETE("api/users/me/albums/{id}")
    fun removeImage(@Path("id") id: String): Single<JsonObject>

    /**
     * Retrofit writes money in its toString form, so 10.0 is sent as "10.0" and 9.5 as "9.5".
     */
    @FormUrlEncoded
    @POST("api/users/me/balance")
    fun updateUserBalance(@Field("mode") mode: String, @Field("money") money: Double): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/users/me/subscription")
    fun subscribeVip(@Field("subscription") subscription: String): Single<JsonObject>
}
