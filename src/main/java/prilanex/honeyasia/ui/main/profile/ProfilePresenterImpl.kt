/*
 * Drives the profile screen: logging out, asking the view to load the user, and uploading a new
 * avatar. The init block builds a Retrofit client whose interceptor reads the stored token from
 * shared preferences on every request, so a changed token applies to later calls without
 * rebuilding anything. The avatar upload runs on the io scheduler and reports on the main thread,
 * handing the returned user or an error message to the view. Subscriptions go into one container
 * so onDestroy can cancel them together; anything added after that is disposed at once.
 */
package prilanex.honeyasia.ui.main.profile

import android.content.SharedPreferences
import android.util.Log

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import prilanex.honeyasia.HoneyApi
import prilanex.honeyasia.models.CurrentUser

class ProfilePresenterImpl @Inject constructor(
    val profileView: ProfileView,
    val sharedPreferences: SharedPreferences
) : ProfilePresenter {

    /**
     * Assigned in init, so it is ready before any presenter method can run.
     */
    lateinit var honeyApi: HoneyApi
    var disposables = CompositeDisposable()

    init {
        // Sends the stored token with every request
        val interceptor: Interceptor = object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // The token is looked up here on each call rather than captured once, so a logout
                // or a fresh login is seen by the next request; a stored token abc gives the
                // header value Token token="abc".
                val newRequest = chain.request().newBuilder()
                    .addHeader("Authorization", "Token token=\"" + sharedPreferences.getString("TOKEN", "") + "\"")
                    .build()
                return chain.proceed(newRequest)
            }
        }

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor).build()
        // Lenient Gson lets slightly malformed JSON from the server still parse instead of failing
        // the call.
        honeyApi = Retrofit.Builder()
            .baseUrl("http://api.photo-service.example:4002/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(HoneyApi::class.java)
    }

    override fun onLogOut() {
        // The token is cleared before the view is told, so requests from this or any presenter
        // reading the same preferences stop carrying the old token.
        sharedPreferences.edit().putString("TOKEN", "").apply()
        profileView.loggedOut()
    }

    override fun getUserInfo() {
        // The presenter fetches nothing itself here; loading the user is left entirely to the
        // view.
        profileView.loadUser()
    }

    override fun updateUserAvatar(file: File) {
        val imageBody = RequestBody.create(MediaType.parse("image/*"), file)
        // The server receives the image as the multipart field avatar, keeping the local file
        // name.
        val imagePart = MultipartBody.Part.createFormData("avatar", file.name, imageBody)

        disposables.add(honeyApi.updateUserAvatar(imagePart)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CurrentUser>() {
                override fun onSuccess(t: CurrentUser) {
                    Log.d("TESTING", t.toString())
                    profileView.changeUserInfo(t)
                }

                override fun onError(e: Throwable) {
                    // showError takes a non-null String, so an exception without a message becomes
                    // an empty string.
                    profileView.showError(e.message ?: "")
                    e.printStackTrace()
                }
            }))
    }

    override fun onDestroy() {
        // Cancels an in-flight upload so its callback cannot reach a view that is being torn down.
        if (!disposables.isDisposed) disposables.dispose()
    }


}
