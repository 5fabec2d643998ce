/*
 * Saves the edited profile through HoneyApi and reports the outcome back to the view. The init
 * block builds its own Retrofit client, whose interceptor adds an authorization header to each
 * request. saveChanges runs the update on the io scheduler and delivers the result on the main
 * thread. The subscription is tracked in a CompositeDisposable, which onDestroy disposes, so later
 * callbacks are dropped.
 */
package prilanex.honeyasia.ui.main.info

import android.content.SharedPreferences
import android.util.Log

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import prilanex.honeyasia.HoneyApi
import prilanex.honeyasia.models.CurrentUser

/**
 * Dagger supplies the fragment as the view, through ProfileInfoModule, together with the
 * SharedPreferences that hold the token.
 */
class ProfileInfoPresenterImpl @Inject constructor(val profileInfoView: ProfileInfoView,
                                                   val sharedPreferences: SharedPreferences) : ProfileInfoPresenter {

    val disposables: CompositeDisposable = CompositeDisposable()
    var api: HoneyApi

    init {
        // Token is read on every request so a refreshed token is picked up
        val interceptor = Interceptor {
            val request = it.request().newBuilder()
                    .addHeader("Authorization", "Token token=\"${sharedPreferences.getString("TOKEN", "")}\"")
                    .build()
            it.proceed(request)
        }

        api = Retrofit.Builder()
                .baseUrl("http://api.app-backend.example:4002/")
                .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HoneyApi::class.java)
    }
    override fun saveChanges(user: CurrentUser) {

        // Only the name, lookingFor slug and gender come from the user; if lookingFor is null, the
        // slug is sent as null. The other two arguments are fixed values.
        disposables.add(api.updateUser(user.name, "18+", user.lookingFor?.slug,
                user.gender, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<JsonObject>() {
                    override fun onSuccess(t: JsonObject) {
                        Log.d("TESTING", t.toString())
                        // The keyboard is hidden before navigating away so it does not stay open
                        // on the profile screen.
                        profileInfoView.hideKeyboard()
                        profileInfoView.openProfileFragment()
                    }

                    override fun onError(e: Throwable) {
                        // A throwable without a message produces an empty toast rather than a
                        // crash.
                        profileInfoView.showError(e.message ?: "")
                    }
                }))
    }

    override fun onDestroy() {
        // After dispose, the CompositeDisposable also disposes anything added later, so a
        // saveChanges call made afterwards gives no callbacks.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
