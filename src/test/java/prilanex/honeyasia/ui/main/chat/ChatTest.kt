/*
 * Runs the chat list and chat rooms against the backend's REST API and chat socket. Each test
 * signs a fresh account in through the app, and Peer creates other accounts over REST that talk on
 * their own socket. Peer.send blocks until its own socket hears the message back, so the backend
 * holds the message before the app is asked to show it. until polls without running the main
 * looper, while Robot.waitFor runs it; tests choose between them to control when queued app work
 * may run. Every socket is disconnected after each test.
 */
package prilanex.honeyasia.ui.main.chat

import android.app.Notification
import android.app.NotificationManager
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import androidx.navigation.findNavController
import io.socket.client.IO
import io.socket.client.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prilanex.honeyasia.R
import prilanex.honeyasia.Robot
import prilanex.honeyasia.models.Avatar
import prilanex.honeyasia.models.Chat
import prilanex.honeyasia.models.DetailUser
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel
import prilanex.honeyasia.ui.main.screen
import prilanex.honeyasia.ui.main.chat.room.RecyclerRoomAdapter
import prilanex.honeyasia.ui.main.chat.room.RoomFragment
import prilanex.honeyasia.ui.main.people.pullToRefresh

/** Polls [done] without running the main looper, so app work posted meanwhile stays queued. */
fun until(what: String, done: () -> Boolean) {
    // Gives up after ten seconds of wall-clock time. done is read on the test thread, so it should
    // only read state that other threads publish safely.
    val end = System.currentTimeMillis() + 10000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/** The other side of a chat: a second account, signed in over REST, that talks over the chat socket. */
class Peer(token: String, name: String? = null) {
    private val http = OkHttpClient()
    /**
     * A concurrent set, because the socket listener adds to it on the socket's thread while until
     * reads it on the test thread.
     */
    val received: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * Initializers run in order: session comes first, by posting the token to auth/facebook with
     * an empty session, and id then uses it.
     */
    val session = call(Request.Builder().url(API + "auth/facebook")
        .post(FormBody.Builder().add("access_token", token).build()), "").getString("token")
    /**
     * With a name, users/me is sent as a PUT that sets the name; without one it is a GET. Either
     * way the answer's _id becomes id.
     */
    val id = call(if (name == null) Request.Builder().url(API + "users/me")
        else Request.Builder().url(API + "users/me").put(FormBody.Builder().add("name", name).build()), session).getString("_id")
    /**
     * forceNew gives each peer its own connection instead of sharing one with other sockets to the
     * same host; the session goes in the query string.
     */
    val socket: Socket = IO.socket("http://live.chatapp.example:4001/chat",
        IO.Options().apply { forceNew = true; query = "token=$session" })

    init {
        // The listener is added before connect so that no message arriving right after connecting
        // is missed; it keeps only the message text.
        socket.on("message") { received.add(JSONObject(it[0].toString()).getString("message")) }
        socket.connect()
        until("peer socket") { socket.connected() }
    }

    /**
     * Every request sends the session in a Token header, and the body is parsed as a JSON object;
     * a body that is not a JSON object makes JSONObject throw.
     */
    private fun call(request: Request.Builder, session: String) = JSONObject(http.newCall(
        request.header("Authorization", "Token token=\"$session\"").build()).execute().body()!!.string())

    /** Sends [text] to the user [to] and waits for the backend's echo, so the message is stored. */
    fun send(to: String, text: String) {
        // The room key is this peer's id, a hyphen, then the receiver's id, and a new random UUID
        // is sent with each message.
        socket.emit("send message", "$id-$to", text, UUID.randomUUID().toString())
        // Messages are matched by text, so a repeated text would return at the first echo; the
        // tests use distinct texts.
        until("echo of $text") { received.contains(text) }
    }

    companion object {
        const val API = "http://api.chatapp.example:4002/api/"
    }
}

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val sockets = ArrayList<Socket?>()

    @After
    fun closeSockets() = sockets.forEach { it?.disconnect() }

    /**
     * A random token per peer, so every call creates a new account with the given name.
     */
    private fun peer(name: String) = Peer("fb-token-chat-${UUID.randomUUID()}", name).also { sockets.add(it.socket) }

    /** Signs a fresh account in through the app and waits for its user and chat socket. */
    private fun signIn(): Pair<MainActivity, MainViewModel> {
        val main = Robot.signIn("fb-token-chat-${UUID.randomUUID()}").get()
        val model = ViewModelProviders.of(main).get(MainViewModel::class.java)
        // Added before the wait, so @After disconnects the socket even when the wait times out.
        sockets.add(model.socket)
        Robot.waitFor("user and socket") { model.currentUser != null && model.socket!!.connected() }
        return main to model
    }

    private fun openMessages(main: MainActivity, text: String) {
        main.findViewById<View>(R.id.messages_fragment).performClick()
        Robot.waitFor("chat row $text") { Robot.texts(main).contains(text) }
    }

    private fun chatRows(main: MainActivity) = main.findViewById<RecyclerView>(R.id.chat_recycler_view)

    private fun chatRow(main: MainActivity, pos: Int) =
        chatRows(main).findViewHolderForAdapterPosition(pos) as RecyclerChatAdapter.ChatViewHolder

    /** Taps the first chat row and waits until the room has joined and shows [text]. */
    private fun openRoom(main: MainActivity, text: String): RoomFragment {
        // Waiting for both the connected string and the text means the room has connected and
        // shown its history before a test reads it.
        chatRows(main).getChildAt(0).performClick()
        Robot.waitFor("connected banner and $text") {
            Robot.texts(main).containsAll(listOf(main.getString(R.string.connected), text))
        }
        return screen(main) as RoomFragment
    }

    private val notificationManager get() = Robot.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun notifications() = shadowOf(notificationManager).allNotifications

    @Test
    fun chatListShowsRoomsRefreshesAndTapOpensRoom() {
        val (main, model) = signIn()
        val kenji = Peer("fb-token-kenji").also { sockets.add(it.socket) }
        // The peer writes first, so the new account has a chat to list.
        kenji.send(model.currentUser!!.id, "Hello there")
        openMessages(main, "Hello there")
        assertTrue(Robot.texts(main).contains("Kenji"))
        assertTrue(Robot.texts(main).any { it.matches(Regex("\\d\\d:\\d\\d")) })
        Robot.waitFor("avatar") { chatRow(main, 0).profileImage.drawable != null }
        // The later message sorts this peer's chat to row 0, and the earlier chat moves to row 1,
        // which the checks below rely on.
        peer("Later Peer").send(model.currentUser!!.id, "Newer chat")
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.chat_refresh_layout)
        pullToRefresh(main, R.id.chat_refresh_layout)
        // The wait also requires the spinner to stop, so row order is read only after the refresh
        // has finished.
        Robot.waitFor("refreshed list") { Robot.texts(main).contains("Newer chat") && !refresh.isRefreshing }
        assertEquals("Later Peer", chatRow(main, 0).name.text.toString())
        chatRows(main).getChildAt(1).performClick()
        Robot.idle()
        val room = screen(main) as RoomFragment
        assertEquals(kenji.id, room.arguments!!.getString("SENDERID"))
        assertEquals("/img/kenji.png", room.arguments!!.getString("PROFILE_IMAGE"))
        assertTrue(room.arguments!!.getString("ROOM_ID")!!.contains(kenji.id))
    }

    @Test
    fun roomJoinsLoadsHistoryPagesAndSendsUntilEcho() {
        val (main, model) = signIn()
        val peer = peer("Room Peer")
        // Twenty-one messages, so one is left over for a second page when the first page holds 20
        // rows.
        for (i in 1..21) peer.send(model.currentUser!!.id, "m$i")
        openMessages(main, "m21")
        val room = openRoom(main, "m21")
        // Row 0 is the newest message, which came from the peer, and it uses RoomSenderViewHolder;
        // the app's own message below uses RoomReceiverViewHolder.
        assertTrue(room.recyclerView.findViewHolderForAdapterPosition(0) is RecyclerRoomAdapter.RoomSenderViewHolder)
        assertEquals(20, room.recyclerView.adapter!!.itemCount)
        // Reaching the last loaded row makes the room fetch the older page, which takes the count
        // from 20 to 21.
        room.recyclerView.scrollToPosition(19)
        Robot.waitFor("older page") { room.recyclerView.adapter!!.itemCount == 21 }
        room.editText.setText("Hello back")
        room.sendBtn.performClick()
        // The spinner shows right after the tap. The echo then clears the input, hides the spinner
        // and brings back the send button.
        assertEquals(View.VISIBLE, room.progressCircle.visibility)
        Robot.waitFor("echo clears the input") { room.editText.text.isEmpty() }
        assertEquals(View.GONE, room.progressCircle.visibility)
        assertEquals(View.VISIBLE, room.sendBtn.visibility)
        room.recyclerView.scrollToPosition(0)
        Robot.waitFor("own row") { Robot.texts(main).contains("Hello back") }
        assertTrue(room.recyclerView.findViewHolderForAdapterPosition(0) is RecyclerRoomAdapter.RoomReceiverViewHolder)
        // until is enough here, because only the peer's socket thread has to act.
        until("peer gets it") { peer.received.contains("Hello back") }
    }

    @Test
    fun messageWithNoRoomOpenPostsNotificationAndReachesChatList() {
        val (main, model) = signIn()
        val peer = peer("Note Peer")
        // The first message gives the account a chat row, so the list can be opened before the
        // second message arrives.
        peer.send(model.currentUser!!.id, "first")
        openMessages(main, "first")
        peer.send(model.currentUser!!.id, "second")
        // The notification text is the sender's name, a colon and the message.
        Robot.waitFor("notification") { notifications().any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Note Peer: second" } }
        val note = notifications().single()
        assertEquals(main.getString(R.string.app_name), note.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(MainActivity::class.java.name, shadowOf(note.contentIntent).savedIntent.component!!.className)
        Robot.waitFor("chat list takes it") { Robot.texts(main).contains("second") }
    }

    @Test
    fun echoWithAnotherIdOrForAnotherRoomKeepsSpinnerRoomAndSilence() {
        val (main, model) = signIn()
        val me = model.currentUser!!.id
        peer("Open Peer").send(me, "open room")
        openMessages(main, "open room")
        val room = openRoom(main, "open room")
        // Clears everything posted so far, so the final check sees only what arrives while this
        // room is open.
        notificationManager.cancelAll()
        // Listens after the app's own handler, so a message seen here has had its room callbacks posted.
        val appGot: MutableSet<String> = ConcurrentHashMap.newKeySet()
        model.socket!!.on("message") { appGot.add(JSONObject(it[0].toString()).getString("message")) }
        peer("Other Peer").send(me, "other room")
        // until, not waitFor, so the main looper stays idle and whatever the app posted for the
        // other room's message is still queued.
        until("app handled it") { appGot.contains("other room") }
        room.editText.setText("mine")
        room.sendBtn.performClick()
        // Runs after the callbacks the other room's message queued, before this send's echo can arrive.
        var spinner = -1
        Handler(Looper.getMainLooper()).post { spinner = room.progressCircle.visibility }
        Robot.waitFor("queued socket work") { spinner != -1 }
        assertEquals(View.VISIBLE, spinner)
        Robot.waitFor("own echo") { room.editText.text.isEmpty() }
        // The other room's message must not appear here or post a notification; 2 rows means the
        // opening message plus mine.
        assertFalse(Robot.texts(main).contains("other room"))
        assertEquals(2, room.recyclerView.adapter!!.itemCount)
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun messageErrorInOpenRoomShowsToast() {
        val (main, model) = signIn()
        peer("Error Peer").send(model.currentUser!!.id, "hi")
        openMessages(main, "hi")
        openRoom(main, "hi")
        // Joining a room key the backend does not know makes it send an error, and the open room
        // shows that error in a toast after a fixed prefix.
        model.socket!!.emit("join room", "nobody-key")
        Robot.waitFor("toast") { Robot.toast() == "Something went wrong Unknown room nobody-key" }
    }

    @Test
    fun roomNotFoundOpensEmptyAndFirstMessageCreatesIt() {
        val (main, model) = signIn()
        val peer = peer("New Peer")
        openMessages(main, "Messages")
        val args = Bundle()
        // Builds the same arguments a tapped row would pass, but for a room that does not exist
        // yet.
        args.putString("ROOM_ID", "${peer.id}-${model.currentUser!!.id}")
        args.putString("SENDERID", peer.id)
        args.putString("PROFILE_IMAGE", "")
        main.findNavController(R.id.main_navigation_fragment).navigate(R.id.action_messages_fragment_to_chat_room_fragment, args)
        Robot.waitFor("connected banner") { Robot.texts(main).contains(main.getString(R.string.connected)) }
        val room = screen(main) as RoomFragment
        // The history request answers 404, and that answer must still end the spinner and bring
        // back the send button.
        Robot.waitFor("404 ends the spinner") { room.sendBtn.visibility == View.VISIBLE }
        assertEquals(0, room.recyclerView.adapter!!.itemCount)
        room.editText.setText("first words")
        room.sendBtn.performClick()
        Robot.waitFor("room created") { Robot.texts(main).contains("first words") && room.editText.text.isEmpty() }
        peer.send(model.currentUser!!.id, "welcome")
        Robot.waitFor("reply in room") { Robot.texts(main).contains("welcome") }
        // Two rows, the first words and the peer's reply, so the room created by the first send
        // now receives messages.
        assertEquals(2, room.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, room.sendBtn.visibility)
    }

    @Test
    fun chatRowWithoutMessagesShowsEmptyTextAndDoesNotOpen() {
        val (main, model) = signIn()
        openMessages(main, "Messages")
        // The list's own fetch has to finish first, or it could overwrite the rows set below.
        Robot.waitFor("chats loaded") { !main.findViewById<SwipeRefreshLayout>(R.id.chat_refresh_layout).isRefreshing }
        val chat = Chat()
        chat.partner = DetailUser().apply { id = "5c7b0000000000000000b003"; name = "Quiet"; avatar = Avatar() }
        chat.lastMessageAt = "2026-12-17T10:15:42.000Z"
        chat.messages = ArrayList()
        // and one whose answer had no messages key at all
        val keyless = Chat().apply { partner = chat.partner; lastMessageAt = chat.lastMessageAt }
        model.chatLiveData!!.value = arrayListOf(chat, keyless)
        Robot.idle()
        for (pos in 0..1) {
            val row = chatRow(main, pos)
            // Each row shows the partner's name, 10:15 from lastMessageAt and an empty text,
            // instead of failing on the missing messages.
            assertEquals(listOf("Quiet", "10:15", ""), listOf(row.name.text, row.time.text, row.text.text).map { it.toString() })
            row.itemView.performClick()
            // With no message there is no room to open, so the tap must leave the chat list on
            // screen.
            Robot.idle()
            assertTrue(screen(main) is ChatFragment)
        }
    }
}
