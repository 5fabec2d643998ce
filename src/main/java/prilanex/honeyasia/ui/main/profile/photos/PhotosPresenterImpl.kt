/*
 * Backs the photos list: holds the album list the fragment hands in, loads each photo into its row
 * and deletes photos on the server. Like the profile presenter, it builds its own Retrofit client
 * whose interceptor attaches the stored token to every request. A delete runs on the io scheduler,
 * and only once the server answers, on the main thread, is the album dropped from the list and the
 * view told to redraw, so the list changes only after the server confirms.
 */
package prilanex.honeyasia.ui.main.profile.photos

import android.content.SharedPreferences
import android.support.v4.content.ContextCompat
import android.util.Log

import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.ArrayList

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import prilanex.honeyasia.HoneyApi
import prilanex.honeyasia.R
import prilanex.honeyasia.models.Album

class PhotosPresenterImpl @Inject constructor(
    val photosView: PhotosView,
    val sharedPreferences: SharedPreferences
) : PhotosPresenter {

    /**
     * bindPhotoAtPos and removeImage dereference this with !!, so the fragment must assign it
     * before either is called.
     */
    var albums: ArrayList<Album>? = null
    lateinit var honeyApi: HoneyApi
    var disposables = CompositeDisposable()

    init {
        // Sends the stored token with every request
        val interceptor: Interceptor = object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val newRequest = chain.request().newBuilder()
                    .addHeader("Authorization", "Token token=\"" + sharedPreferences.getString("TOKEN", "") + "\"")
                    .build()
                return chain.proceed(newRequest)
            }
        }

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor).build()
        honeyApi = Retrofit.Builder()
            .baseUrl("http://api.photo-service.example:4002/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(HoneyApi::class.java)
    }

    override fun bindPhotoAtPos(holder: RecyclerPhotosAdapter.PhotosViewHolder, pos: Int) {
        // This request only serves as the fallback, showing the default avatar preview if the
        // photo fails to load.
        val requestBuilder = Glide.with(holder.image.context)
            .load(ContextCompat.getDrawable(holder.image.context, R.drawable.default_avatar_preview))

        // Relative paths are served from the API host
        Glide.with(holder.image)
            .load(if (albums!![pos].x3.contains("http")) albums!![pos].x3 else "http://api.photo-service.example:4002" + albums!![pos].x3)
            .error(requestBuilder).into(holder.image)
    }

    override fun removeImage(pos: Int) {
        // The album is taken now: an earlier delete's answer may shift the list before this one's arrives
        val album = albums!![pos]
        // The server is addressed by the album's id, not by its list position.
        disposables.add(honeyApi.removeImage(album.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<JsonObject>() {
                override fun onSuccess(t: JsonObject) {
                    // Removes by equality rather than index, so the right album goes even if the
                    // list shifted meanwhile; if it is already absent, nothing is removed.
                    albums?.let {
                        it.remove(album)
                    }
                    photosView.updateRecyclerView()
                    Log.d("PHOTO", t.toString())
                }

                override fun onError(e: Throwable) {
                    // A null exception message is shown and logged as an empty string.
                    photosView.showMessage(e.message ?: "")
                    Log.d("PHOTO", e.message ?: "")
                }
            })
        )
    }

    override fun onDestroy() {
        // Disposing drops pending delete callbacks, so none can touch the list or view after the
        // fragment is destroyed.
        if (!disposables.isDisposed) disposables.dispose()
    }

}
