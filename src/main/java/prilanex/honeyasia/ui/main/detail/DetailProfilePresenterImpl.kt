/*
 * Loads one user's details and blocks users through a Retrofit client with RxJava, and reports the
 * results to DetailProfileView. The init block builds the client with an interceptor that adds the
 * token stored in SharedPreferences to each request. loadUser keeps the fetched user, then narrows
 * the tag list cached in preferences to that user's tag ids before calling showUser, so the tags
 * are ready when the view binds rows through bindTagAtPosition. blockUser needs an earlier
 * successful loadUser, because it reads the kept user's id. Every subscription joins one
 * CompositeDisposable, which onDestroy disposes.
 */
package prilanex.honeyasia.ui.main.detail

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import prilanex.honeyasia.HoneyApi
import prilanex.honeyasia.models.DetailUser
import prilanex.honeyasia.models.Tag
import prilanex.honeyasia.ui.main.filter.RecyclerViewTagAdapter

class DetailProfilePresenterImpl @Inject constructor(val detailProfileView: DetailProfileView,
                                                     val sharedPreferences: SharedPreferences) : DetailProfilePresenter {

    /**
     * Set only by a successful loadUser; blockUser does nothing while it is null or its id is
     * empty.
     */
    var user: DetailUser? = null
    /**
     * Replaced by a new list on each getTags call; bindTagAtPosition indexes it directly, so
     * positions must lie within its size.
     */
    var tags: ArrayList<Tag>? = null
    var disposables: CompositeDisposable = CompositeDisposable()

    lateinit var honeyApi: HoneyApi

    init {
        // Adds the stored auth token to every request
        val httpClient = OkHttpClient.Builder().addInterceptor(object : Interceptor {
            // The token is read on every request rather than once, so a token stored after this
            // presenter was built is still sent.
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val request = original.newBuilder()
                        .addHeader("Authorization", "Token token=\"${sharedPreferences.getString("TOKEN", "")}\"")
                        .build()

                return chain.proceed(request)
            }
        }).build()

        val retrofit = Retrofit.Builder()
                .baseUrl("http://api.sample-app.example:4002/")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(
                        GsonBuilder()
                                .setLenient()
                                .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        honeyApi = retrofit.create(HoneyApi::class.java)
    }

    override fun bindTagAtPosition(holder: RecyclerViewTagAdapter.TagViewHolder, position: Int) {
        holder.tag.text = tags!![position].name
    }

    override fun getTags(ids: List<String>?) {
        val gson = Gson()
        val tagListType = object : TypeToken<List<Tag>>() {}.type
        // Reads the full tag list cached as JSON under "TAGS"; the TypeToken keeps the generic
        // List<Tag> type that fromJson needs.
        val list: List<Tag> = gson.fromJson(sharedPreferences.getString("TAGS", ""), tagListType)
        this.tags = ArrayList()
        list.forEach {
            // A null ids list matches nothing and leaves tags empty; the result follows the cached
            // order, not ids, e.g. cached [a, b, c] with ids [c, a] gives [a, c].
            if (ids?.any { s -> s == it.id } == true) {
                this.tags?.add(it)
            }
        }
    }

    override fun blockUser() {
        if (user?.id?.isNotEmpty() == true) {
            disposables.add(honeyApi.blockUser(user!!.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<JsonObject>() {
                        override fun onSuccess(t: JsonObject) {
                            detailProfileView.onUserBlocked()
                        }

                        override fun onError(e: Throwable) {
                            // Block errors get a fixed prefix before the exception message, while
                            // load errors pass the message alone.
                            detailProfileView.onError("Something went wrong " + (e.message ?: ""))
                        }

                    }))
        }
    }

    override fun loadUser(id: String) {
        disposables.add(honeyApi.getUserDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DetailUser>() {
                    override fun onSuccess(t: DetailUser) {
                        user = t
                        // Tags are filtered before showUser so the view can bind them as soon as
                        // it shows the user.
                        getTags(user?.tags)
                        detailProfileView.showUser(t)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        detailProfileView.onError(e.message ?: "")
                    }


                }))
    }

    override fun onDestroy() {
        // After this, the RxJava CompositeDisposable disposes any later subscription as soon as it
        // is added, so loads started after onDestroy never report back.
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }
}
