/*
 * Holds the app's shared state for the main screen and connects it to three outside sources: a
 * REST API built with Retrofit, a socket.io chat connection, and Google Play Billing. Callers get
 * LiveData through the get...Data methods. Each one creates its holder lazily and starts an Rx
 * request whose result comes back on the main thread. Socket events update the same cached chats
 * and room messages and use postValue to notify observers. Purchases are consumed first and then
 * credited to the user's balance through the API. The billing client is created in the
 * constructor, and onCleared closes it and disposes all pending requests.
 */
package prilanex.honeyasia.ui.main

import android.app.Application
import android.app.PendingIntent
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Handler
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.socket.client.IO
import io.socket.client.Socket

import java.net.URISyntaxException
import java.util.Calendar

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import prilanex.honeyasia.HoneyApi
import prilanex.honeyasia.R
import prilanex.honeyasia.models.Chat
import prilanex.honeyasia.models.CurrentUser
import prilanex.honeyasia.models.RoomMessage
import prilanex.honeyasia.models.RoomMessages
import prilanex.honeyasia.models.Tag
import prilanex.honeyasia.models.User
import prilanex.honeyasia.ui.main.chat.room.SocketConnection

class MainViewModel(application: Application) : AndroidViewModel(application),
    PurchasesUpdatedListener {

    /**
     * Cached profile. It is replaced by loadUserData and patched in place by updateUserBalance.
     * subscribeVIP nulls it before reloading.
     */
    var currentUser: CurrentUser? = null
    /**
     * Null until connectSocket runs. It also stays null if the URI fails to parse, because every
     * later use goes through safe calls.
     */
    var socket: Socket? = null
    /**
     * Holds the same list that chatLiveData carries, so incoming socket messages can be appended
     * to a chat and reposted.
     */
    var chats: ArrayList<Chat>? = null
    /**
     * Messages of the open room, newest first. Pages loaded later are appended after the messages
     * already held, and socket messages are put in front.
     */
    var currentRoomMessages: RoomMessages? = null
    /**
     * When this is non-null, showMessageNotification returns at once, so no notification is shown.
     */
    var roomSocketCallback: SocketConnection? = null
    /**
     * Assigned in init before the interceptor and connectSocket read the TOKEN key from it.
     */
    var sharedPreferences: SharedPreferences
    /**
     * Either empty or a ready query fragment like "tags=a-b-c", built by getPeopleData from the
     * saved tags.
     */
    var tags: String = ""
    /**
     * Birth years computed from the saved age limits. minYear comes from the lower age, so it is
     * the later year, and it is passed to getUsers after maxYear.
     */
    var minYear: Int = 0
    var maxYear: Int = 0
    /**
     * Decides which getUsers overload loadPeopleData calls. When the value is 2, the gender
     * argument is left out of the request.
     */
    var gender: Int = 2
    var userLiveData: MutableLiveData<CurrentUser>? = null
    var peopleLiveData: MutableLiveData<ArrayList<User>>? = null
    var roomMessagesLiveData: MutableLiveData<RoomMessages>? = null
    var chatLiveData: MutableLiveData<ArrayList<Chat>>? = null
    var skuDetailsLiveData: MutableLiveData<ArrayList<SkuDetails>>? = null
    var disposables: CompositeDisposable = CompositeDisposable()
    var api: HoneyApi
    /**
     * peoplePage is the last page that was requested. page is incremented on each getPeopleData
     * call, and a value differing from peoplePage triggers a fetch.
     */
    var peoplePage = 1
    var page: Int = 0
    /**
     * Accumulates every page of users, so peopleLiveData always carries the full list loaded so
     * far.
     */
    var loadedPeople: ArrayList<User>? = null
    /**
     * Compared by substring against both halves of a room id split on "-". A message's room
     * matches when each half appears somewhere in this string.
     */
    var currentChatRoom = ""
    /**
     * The page number that was current when the last room fetch was started. It stops a second
     * fetch of the same page before the first one has returned.
     */
    var roomLatestPage: Int  = 0
    /**
     * Always initialised by connectBilling, which runs from init. This is why onCleared and
     * getSkuList can use it directly.
     */
    lateinit var billingClient: BillingClient

    init {
        // Private preferences hold the auth token, age limits, gender and chosen tags that are
        // read throughout this class.
        sharedPreferences = application.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        // Reads the token again on every request, so a token saved after construction is used
        // without rebuilding the client. A missing token sends an empty quoted value.
        val headerInterceptor = Interceptor { chain ->
            val request = chain.request().newBuilder().addHeader(
                "Authorization",
                "Token token=\"" + sharedPreferences.getString("TOKEN", "") + "\""
            ).build()
            chain.proceed(request)
        }

        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(headerInterceptor)
        // Lenient Gson accepts slightly malformed JSON from the server. The RxJava2 adapter lets
        // HoneyApi methods return the Singles that are subscribed to below.
        api = Retrofit.Builder()
            .baseUrl("http://api.chatapp.example:4002/")
            .client(httpClient.build())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(HoneyApi::class.java)
        // Runs last, because the billing listener is this object and its callbacks touch the
        // LiveData fields above.
        connectBilling()
    }

    /**
     * Creates a new client on each call and replaces the field. On successful setup it queries the
     * four in-app product ids and publishes their details.
     */
    fun connectBilling() {
        billingClient = BillingClient.newBuilder(getApplication())
            .setListener(this).build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    Log.d("BILLING", "OK")
                    val params = SkuDetailsParams.newBuilder()
                    val skus = ArrayList<String>()
                    skus.add("honey.package01")
                    skus.add("honey.package02")
                    skus.add("honey.package03")
                    skus.add("honey.package04")
                    params.setSkusList(skus).setType(BillingClient.SkuType.INAPP)
                    // The response arrives asynchronously. If getSkuList has already created the
                    // holder, this fills that same instance, so an early observer still gets the
                    // list.
                    billingClient.querySkuDetailsAsync(
                        params.build(),
                        object : SkuDetailsResponseListener {
                            override fun onSkuDetailsResponse(
                                i: Int,
                                list: List<SkuDetails>?
                            ) {
                                Log.d("BILLING", list.toString())
                                // A failed query or a null list leaves the LiveData untouched, and
                                // observers receive nothing.
                                if (i != BillingClient.BillingResponse.OK || list == null) return
                                if (skuDetailsLiveData == null) skuDetailsLiveData = MutableLiveData()
                                skuDetailsLiveData?.value = ArrayList(list)
                            }

                        }
                    )
                } else {
                    Log.d("BILLING", "NOT_OK")
                }
            }

            // Only logs. The connection is not restarted here, so later billing calls depend on
            // whatever state the client is left in.
            override fun onBillingServiceDisconnected() {
                Log.d("BILLING", "DISCONNECTED")
            }
        })
    }

    /**
     * The query runs only on the first call, and only if billing is already ready. Otherwise it
     * returns an empty holder that connectBilling's setup callback may fill later. Later calls
     * return the cached holder without querying again.
     */
    fun getSkuList(): LiveData<ArrayList<SkuDetails>>? {
        if (skuDetailsLiveData == null) {
            skuDetailsLiveData = MutableLiveData()
            if (billingClient.isReady) {
                val params = SkuDetailsParams.newBuilder()
                val skus = ArrayList<String>()
                skus.add("honey.package01")
                skus.add("honey.package02")
                skus.add("honey.package03")
                skus.add("honey.package04")
                params.setSkusList(skus).setType(BillingClient.SkuType.INAPP)
                billingClient.querySkuDetailsAsync(
                    params.build(),
                    object : SkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(
                            i: Int,
                            list: List<SkuDetails>?
                        ) {
                            Log.d("BILLING", list.toString())
                            if (i != BillingClient.BillingResponse.OK || list == null) return
                            skuDetailsLiveData?.value = ArrayList(list)
                        }
                    }
                )
            }
        }
        return skuDetailsLiveData
    }

    /**
     * Called by the billing client after a purchase flow. Each successful purchase is consumed,
     * and the consume callback credits the balance, so crediting depends on consumption
     * succeeding.
     */
    override fun onPurchasesUpdated(
        responseCode: Int,
        purchases: MutableList<Purchase>?
    ) {
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (purchase in purchases) {
                Log.d("BILLING", purchase.toString())
                // Consuming makes the product purchasable again. The sku is passed along so the
                // amount credited can be chosen once consumption is confirmed.
                consumePurchase(purchase.purchaseToken, purchase.sku)
            }

        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            Toast.makeText(getApplication(), "Purchase cancelled", Toast.LENGTH_SHORT).show()
            Log.d("BILLING", "USER_CANCELED")
        } else {
            Toast.makeText(
                getApplication(),
                "Purchase cancelled, something went wrong",
                Toast.LENGTH_SHORT
            ).show()
            Log.d("BILLING", "ERROR $responseCode")
        }
    }

    /**
     * Posts one notification for an incoming chat message unless the user is already looking at
     * chats.
     */
    fun showMessageNotification(
        sender: String,
        message: String,
        room: String
    ) {
        // Kotlin's && binds tighter than ||. The method therefore returns if a room callback is
        // registered, or if both "-" separated halves of the room id appear in currentChatRoom. A
        // room id without "-" would make the [1] index throw.
        if (roomSocketCallback != null || currentChatRoom.contains(room.split("-")[0]) && currentChatRoom.contains(
                room.split("-")[1]
            )
        ) return
        val notificationBuilder = NotificationCompat.Builder(getApplication(), "HONEY ASIA CHANNEL")

        notificationBuilder.setContentTitle(getApplication<Application>().getString(R.string.app_name))
            .setAutoCancel(true)
            .setVibrate(longArrayOf(0, 500))
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    getApplication<Application>().resources,
                    R.mipmap.ic_launcher
                )
            )
            .setContentText("$sender: $message")
            .setOngoing(false)
            .priority = NotificationCompat.PRIORITY_DEFAULT
        // The launcher action and category cause a tap to bring the app's main task forward rather
        // than build a new stack.
        val intent = Intent(getApplication(), MainActivity::class.java)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.action = Intent.ACTION_MAIN
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                getApplication(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // The fixed id 838 means each new message replaces the previous notification instead of
        // stacking.
        NotificationManagerCompat.from(getApplication()).notify(838, notificationBuilder.build())
    }

    /**
     * After a successful consume, the sku picks the amount to add. For example, "honey.package02"
     * credits 19.99. An unknown sku consumes the purchase but credits nothing.
     */
    fun consumePurchase(token: String, sku: String) {
        billingClient.consumeAsync(token, object : ConsumeResponseListener {
            override fun onConsumeResponse(responseCode: Int, purchaseToken: String) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    when (sku) {
                        "honey.package01" -> updateUserBalance("add", 9.99)
                        "honey.package02" -> updateUserBalance("add", 19.99)
                        "honey.package03" -> updateUserBalance("add", 49.99)
                        "honey.package04" -> updateUserBalance("add", 99.99)
                        "android.test.purchased" -> updateUserBalance("add", 1.00)
                    }
                } else if (responseCode == BillingClient.BillingResponse.ERROR) {
                    Toast.makeText(
                        getApplication(),
                        "Something went wrong, please check your internet connection and don't close application",
                        Toast.LENGTH_SHORT
                    ).show()
                    // A generic ERROR retries the same consume every 5 seconds with no limit.
                    // Other non-OK codes are only logged.
                    Handler().postDelayed({ consumePurchase(token, sku) }, 5000)
                }
                Log.d("BILLING", "PURHACE CONSUME $responseCode")
            }
        })
    }

    /**
     * A success means the server accepted the subscription. Clearing currentUser and reloading
     * then pulls the new VIP state into userLiveData. Every error is reported to the user as a
     * lack of credits.
     */
    fun subscribeVIP(subscription: String) {
        disposables.add(
            api.subscribeVip(subscription).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeWith(object : DisposableSingleObserver<JsonObject>() {
                override fun onSuccess(t: JsonObject) {
                    Log.d("TESTING", t.toString())
                    Toast.makeText(getApplication(), "You are now VIP", Toast.LENGTH_LONG).show()
                    currentUser = null
                    loadUserData()
                }

                override fun onError(e: Throwable) {
                    Log.e("SUBSCRIPTION", e.message ?: "")
                    Toast.makeText(getApplication(), "Not enough credits", Toast.LENGTH_SHORT).show()
                }
            })
        )
    }

    /**
     * mode and money are sent unchanged to the API. On success only the money field of the cached
     * user is replaced from the response's "money" value, and observers are notified with the same
     * object.
     */
    fun updateUserBalance(
        mode: String,
        money: Double
    ) {
        disposables.add(
            api.updateUserBalance(mode, money)
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribeWith(object : DisposableSingleObserver<JsonObject>() {
                    override fun onSuccess(t: JsonObject) {
                        // If currentUser is still null, the balance update is dropped here, and
                        // observers receive null.
                        currentUser?.money = t.getAsJsonPrimitive("money").asDouble
                        userLiveData?.value = currentUser
                        Log.d("BILLING", "AMOUNT ADDED $t")
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(
                            getApplication(),
                            "Something went wrong, please check your internet connection and don't close application",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Retries with the same arguments every 5 seconds until a request
                        // succeeds.
                        Handler().postDelayed({ updateUserBalance(mode, money) }, 5000)
                    }
                })
        )
    }

    /**
     * Should run once per session. Every call makes a new forced connection and registers a new
     * set of handlers on it, and the token travels as a query parameter.
     */
    fun connectSocket() {
        val options = IO.Options()
        options.forceNew = true
        options.query = "token=${sharedPreferences.getString("TOKEN", "")}"
        try {
            socket = IO.socket("http://live.chatapp.example:4001/chat", options)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        socket?.connect()
        // Handlers are registered after connect() is called. socket.io delivers events on its own
        // thread, which is why the handlers below use postValue.
        socket?.on("socket connected") { args ->
            Log.d("SOCKET", "SOCKET CONNECTED $args")
            roomSocketCallback?.onSocketConnected()
            for (arg in args) {
                Log.d("SOCKET", arg.toString())
            }
        }
        // Rebuilds each incoming message as a RoomMessage, then updates the open room, the chat
        // list and the notification, in that order.
        socket?.on("message") { args ->
            val gson = Gson()
            val messageJson = gson.fromJson(args[0].toString(), JsonObject::class.java)

            val sender = messageJson.getAsJsonObject("sender").getAsJsonPrimitive("id").asString

            // Elvis binds before !=, so the sender is compared with the user id or "" when no user
            // is loaded. Messages from others get both "from" and "to" set, while the user's own
            // messages get only "from".
            if (sender != currentUser?.id ?: "") {
                messageJson.addProperty("from", sender)
                messageJson.addProperty("to", currentUser?.id ?: "")
            } else {
                messageJson.addProperty("from", sender)
            }
            val message = Gson().fromJson<RoomMessage>(messageJson.toString(), RoomMessage::class.java)
            roomSocketCallback?.onMessage(message.id)
            // The first message in a matched room while no messages are loaded creates a one-page
            // room holding just that message. The callback is then told that the room now exists.
            if (currentRoomMessages == null && currentChatRoom.contains(message.room.split("-")[0]) && currentChatRoom.contains(
                    message.room.split("-")[1]
                )
            ) {
                currentRoomMessages = RoomMessages()
                currentRoomMessages?.messages = ArrayList()
                currentRoomMessages?.messages?.add(message)
                currentRoomMessages?.limit = 1
                currentRoomMessages?.page = 1
                currentRoomMessages?.pages = 1
                roomMessagesLiveData?.postValue(currentRoomMessages)
                roomSocketCallback?.onRoomCreated(message.room)
            } else if (currentChatRoom.contains(message.room.split("-")[0]) && currentChatRoom.contains(message.room.split("-")[1])) {
                // Builds a new list with the incoming message first and the old ones after it,
                // which keeps the newest-first order.
                val roomMessages: ArrayList<RoomMessage> = ArrayList()
                roomMessages.add(message)
                if (currentRoomMessages?.messages != null) {
                    roomMessages.addAll(currentRoomMessages?.messages!!)
                }
                currentRoomMessages?.messages = roomMessages
                roomMessagesLiveData?.postValue(currentRoomMessages)
            }

            // Finds the chat whose first message's room contains both halves of the incoming room
            // id. The message is appended to the end of that chat's list, and only the first match
            // is updated.
            if (chats != null) {
                for (chat in chats!!) {
                    if (chat.messages != null && chat.messages!!.size > 0 && chat.messages!![0].room.contains(
                            message.room.split("-")[0]
                        )
                        && chat.messages!![0].room.contains(
                            message.room.split("-")[1]
                        )
                    ) {
                        (chat.messages!!).add(message)
                        break
                    }
                }
                // The list is reposted even when no chat matched, so observers see any change made
                // above.
                chatLiveData?.postValue(chats)
            }
            showMessageNotification(
                message.sender?.name ?: "",
                message.message,
                message.room
            )
            Log.d("SOCKET", "MESSAGE $message")
        }
        socket?.on("room connected") { args ->
            Log.d("SOCKET", "ROOM CONNECTED $args")
            for (arg in args) {
                Log.d("SOCKET", arg.toString())
            }
            // Forwards the first event argument, or "" when the event carries none.
            roomSocketCallback?.onRoomConnected(if (args.isNotEmpty()) args[0].toString() else "")
        }
        socket?.on(Socket.EVENT_CONNECT_ERROR) {
            roomSocketCallback?.onRoomDisconnected("Disconnected!")
            Log.d("SOCKET", "SOCKET NOT CONNECTED")
        }
        socket?.on(Socket.EVENT_CONNECT_TIMEOUT) {
            roomSocketCallback?.onError("Connection time out!")
            Log.d("SOCKET", "SOCKET_TIME_OUT")
        }
        socket?.on("error notification") { args ->
            Log.e("SOCKET", "ERROR: $args")
            for (arg in args) {
                Log.d("SOCKET", arg.toString())
            }
            roomSocketCallback?.onError(if (args.isNotEmpty()) args[0].toString() else "Something went wrong")
        }
        socket?.on("message error") { args ->
            Log.e("SOCKET", "MESSAGE ERROR: $args")
            for (arg in args) {
                Log.e("SOCKET", arg.toString())
            }
            roomSocketCallback?.onMessageError(if (args.isNotEmpty()) args[0].toString() else "Something went wrong")
        }

    }

    /**
     * Creates the holder and starts loading only on the first call. Later calls return the cached
     * LiveData even if that first load failed.
     */
    fun getUserData(): LiveData<CurrentUser>? {
        if (userLiveData == null) {
            userLiveData = MutableLiveData()
            loadUserData()
        }
        return userLiveData
    }

    /**
     * Loads only when no chat state exists. loadChats clears both fields on error, so the next
     * call makes a fresh attempt.
     */
    fun getChatData(): LiveData<ArrayList<Chat>>? {
        if (chatLiveData == null && chats == null) {
            chats = ArrayList()
            chatLiveData = MutableLiveData()
            loadChats()
        }

        return chatLiveData
    }

    private fun loadChats() {
        disposables.add(
            api.getChatRooms()
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribeWith(object : DisposableSingleObserver<ArrayList<Chat>>() {
                    // LiveData and chats end up referring to the same list object, so changes made
                    // by socket handlers are visible through either one.
                    override fun onSuccess(t: ArrayList<Chat>) {
                        chatLiveData?.value = t
                        chats = t
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(getApplication(), "Something went wrong ${e.message}", Toast.LENGTH_LONG)
                            .show()
                        // Observers attached to the old holder are not told about the failure.
                        // They keep whatever value they last had.
                        chatLiveData = null
                        chats = null
                    }
                })
        )
    }

    /**
     * Handles paging and reset together. The first call (page 0 to 1) reads filters and starts a
     * new list, and each later call loads the next page. For example, calls 1, 2 and 3 fetch pages
     * 1, 2 and 3. After an empty page sets page to -10, neither branch matches, and calls return
     * the current data without fetching.
     */
    fun getPeopleData(): LiveData<ArrayList<User>>? {
        Log.d("TESTINGPAGE", page.toString())
        // a negative page means the last page has already been loaded
        if (page >= 0) page++
        if (peoplePage != page && page > 1) {
            peoplePage = page
            if (peopleLiveData == null)
                peopleLiveData = MutableLiveData()
            loadPeopleData(peoplePage)
        } else if (page == 1) {
            peoplePage = page
            // A new holder is created on reset, so observers of an earlier list must observe
            // again.
            peopleLiveData = MutableLiveData()
            loadedPeople = ArrayList()
            val calendar = Calendar.getInstance()
            // With the default preferences, minYear is 18 years before the current year and
            // maxYear is 40 years before it.
            minYear = calendar.get(Calendar.YEAR) - sharedPreferences.getInt("MIN_YEAR", 18)
            maxYear = calendar.get(Calendar.YEAR) - sharedPreferences.getInt("MAX_YEAR", 40)

            // An empty or missing string gives null, which leaves tags empty.
            val saved: List<Tag>? = Gson().fromJson(
                sharedPreferences.getString("CHOSEN_TAGS", ""),
                object : TypeToken<ArrayList<Tag>>() {}.type
            )
            if (saved != null && saved.isNotEmpty()) {
                tags = "tags="
                for (index in 0 until saved.size) {
                    // Joins the tag ids with "-". For example, ids 3, 7 and 9 give "tags=3-7-9".
                    tags += saved[index].id + if (index != saved.size - 1) "-" else ""
                }
            } else {
                tags = ""
            }
            gender = sharedPreferences.getInt("GENDER", 2)
            Log.d("TESTING", "$tags $minYear $maxYear $gender")
            loadPeopleData(peoplePage)
        }
        return peopleLiveData
    }

    /**
     * Fetches the next page only when the loaded page differs from the total page count and is not
     * already being fetched. With nothing loaded, 0 != -10 holds, so page 1 is requested. After
     * page 2 of 3 loads, page 3 follows. Once page 3 of 3 is loaded, nothing more is fetched.
     */
    fun getRoomMessagesData(roomId: String): LiveData<RoomMessages>? {
        if (roomMessagesLiveData == null && currentRoomMessages == null) {
            roomMessagesLiveData = MutableLiveData()
        }
        // The elvis operator binds before !=, so a missing pages value is compared as -10.
        if (((currentRoomMessages?.page ?: 0) != currentRoomMessages?.pages ?: -10)
            && (currentRoomMessages == null || currentRoomMessages!!.page != roomLatestPage)
        ) {
            roomLatestPage = currentRoomMessages?.page ?: 0
            loadRoomData((currentRoomMessages?.page ?: 0) + 1, roomId)
        }
        return roomMessagesLiveData
    }

    /**
     * Older pages are appended after the messages already held. The response object, now carrying
     * the combined list and its own page numbers, becomes the new currentRoomMessages.
     */
    fun loadRoomData(p: Int, roomId: String) {
        disposables.add(
            api.getRoomMessages(roomId, p)
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribeWith(object : DisposableSingleObserver<RoomMessages>() {
                    override fun onSuccess(t: RoomMessages) {
                        if (currentRoomMessages != null) {
                            val oldRoom = currentRoomMessages?.messages
                            val newRoom = t.messages
                            if (newRoom != null && oldRoom != null)
                                oldRoom.addAll(newRoom)
                            t.messages = oldRoom
                        }
                        roomMessagesLiveData?.value = t
                        currentRoomMessages = t
                    }

                    override fun onError(e: Throwable) {
                        // A 404 is recognised by the exact exception message and passed to the
                        // room callback. Every other error is shown as a toast.
                        if (e.message == "HTTP 404 Not Found")
                            roomSocketCallback?.onRoomNotFound()
                        else
                            Toast.makeText(getApplication(), "Something went wrong ${e.message}", Toast.LENGTH_LONG)
                                .show()
                    }
                })
        )
    }


    /**
     * Both branches handle results the same way and differ only in whether gender is sent. An
     * empty page still republishes the list and then marks paging as finished through page.
     */
    fun loadPeopleData(p: Int) {
        if (gender != 2) {
            disposables.add(
                api.getUsers(p, tags, gender, maxYear, minYear)
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribeWith(object : DisposableSingleObserver<ArrayList<User>>() {
                        override fun onSuccess(t: ArrayList<User>) {
                            Log.d("TESTING", t.toString())
                            if (t.size > 0) {
                                loadedPeople?.addAll(t)
                                peopleLiveData?.value = loadedPeople
                            } else {
                                loadedPeople?.addAll(t)
                                peopleLiveData?.value = loadedPeople
                                // Marks paging as finished, so getPeopleData stops loading more
                                // pages.
                                page = -10
                            }
                        }

                        override fun onError(e: Throwable) {
                            Toast.makeText(
                                getApplication(),
                                "Something went wrong ${e.message}",
                                Toast.LENGTH_LONG
                            ).show()
                            Log.e("ERROR", e.message ?: "")
                        }
                    })
            )
        } else {
            disposables.add(
                api.getUsers(p, tags, maxYear, minYear)
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribeWith(object : DisposableSingleObserver<ArrayList<User>>() {
                        override fun onSuccess(t: ArrayList<User>) {
                            Log.d("TESTING", t.toString())
                            if (t.size > 0) {
                                loadedPeople?.addAll(t)
                                peopleLiveData?.value = loadedPeople
                            } else {
                                loadedPeople?.addAll(t)
                                peopleLiveData?.value = loadedPeople
                                page = -10
                            }
                        }

                        override fun onError(e: Throwable) {
                            Toast.makeText(
                                getApplication(),
                                "Something went wrong ${e.message}",
                                Toast.LENGTH_LONG
                            ).show()
                            Log.e("ERROR", e.message ?: "")
                        }
                    })
            )
        }
    }

    /**
     * Writes to userLiveData only if getUserData has already created it. The cached user is still
     * updated either way.
     */
    private fun loadUserData() {
        disposables.add(
            api.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribeWith(object : DisposableSingleObserver<CurrentUser>() {
                    override fun onSuccess(t: CurrentUser) {
                        Log.d("TESTING", t.toString())
                        userLiveData?.value = t
                        currentUser = t
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(getApplication(), "Something went wrong ${e.message}", Toast.LENGTH_LONG)
                            .show()
                        Log.e("ERROR", e.message ?: "")
                    }
                })
        )
    }

    /**
     * Ends the billing connection and cancels any API requests that are still running, so their
     * callbacks cannot fire after the model is gone. The socket is not disconnected here.
     */
    override fun onCleared() {
        super.onCleared()
        billingClient.endConnection()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
