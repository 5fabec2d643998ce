/*
 * Trades a Facebook access token for a backend session token, then fetches tags, and stores both
 * in shared preferences before opening the main screen. Construction checks for a saved token and
 * goes straight to the main screen when one exists. The two requests run one after the other on
 * the io scheduler, with results delivered on the main thread. Every subscription goes into one
 * CompositeDisposable, which onDestroy releases.
 */
package prilanex.honeyasia.ui.login

import android.content.SharedPreferences
import com.facebook.AccessToken
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import prilanex.honeyasia.HoneyApi

class LoginPresenterImpl @Inject constructor(val loginView: LoginView,
                                             val sharedPreferences: SharedPreferences)
: LoginPresenter {

    /**
     * Holds both the sign-in subscription and the nested tags subscription; once it is disposed,
     * any later add disposes the new subscription at once.
     */
    val disposables = CompositeDisposable()

    init {

        // The empty default makes a missing key act like no saved session.
        val token = sharedPreferences.getString("TOKEN", "")!!

        // This runs when the presenter is constructed, which happens during the fragment's
        // onCreate injection, before any view is inflated.
        if (token.isNotEmpty())
            loginView.openMainActivity()

    }
    
    /**
     * Lenient Gson accepts loosely formatted JSON, and the RxJava2 adapter lets HoneyApi methods
     * return the Singles subscribed to below.
     */
    var api = Retrofit.Builder()
            .baseUrl("http://api.backend.example:4002/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                    .setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(HoneyApi::class.java)

    override fun sendFBToken(accessToken: AccessToken) {

        val token = accessToken.token

        disposables.add(
                api.signInFb(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<JsonObject>()
                        {
                            // Tags are requested only after the session token has been saved, and
                            // the main screen opens only when both steps succeed.
                            override fun onSuccess(t: JsonObject) {
                                sharedPreferences.edit().putString("TOKEN",t.getAsJsonPrimitive("token").asString).apply()
                                disposables.add(
                                        api.getTags()
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(object : DisposableSingleObserver<JsonArray>() {
                                                    override fun onSuccess(t: JsonArray) {
                                                        // The whole array is stored as its JSON text under
                                                        // TAGS.
                                                        sharedPreferences.edit().putString("TAGS", t.toString()).apply()
                                                        loginView.openMainActivity()
                                                    }

                                                    // A failed tags request shows the exception message,
                                                    // or an empty string when there is none, and leaves
                                                    // the user on the login screen with the session
                                                    // token already saved.
                                                    override fun onError(e: Throwable) {
                                                        loginView.showError(e.message ?: "")
                                                    }

                                                })
                                )
                            }

                            // A failed sign-in shows the message the same way, and nothing is
                            // stored.
                            override fun onError(e: Throwable) {
                                loginView.showError(e.message ?: "")
                            }

                        })
        )
        
    }

    override fun onDestroy() {
        // The isDisposed check makes repeated calls do nothing.
        if (!disposables.isDisposed)
            disposables.dispose()
    }
    
}
