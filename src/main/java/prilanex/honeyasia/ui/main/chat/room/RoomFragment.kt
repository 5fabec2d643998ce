/*
 * Shows a single chat room and drives its socket session. onCreate builds a Dagger component that
 * injects the presenter, then fetches the activity-scoped MainViewModel, which holds the socket
 * and the room-message LiveData. Once user data arrives, the presenter's ids are filled from the
 * fragment arguments, the room data is loaded, and the socket joins the room keyed
 * "currentUserId-profileSenderId". Socket events come back through the SocketConnection callbacks,
 * and UI changes made there are posted to the main looper. onDestroyView leaves the room and
 * onDestroy clears the room state in the shared view model.
 */
package prilanex.honeyasia.ui.main.chat.room

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import java.util.UUID

import javax.inject.Inject

import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.DaggerRoomComponent
import prilanex.honeyasia.dagger.RoomComponent
import prilanex.honeyasia.dagger.RoomModule
import prilanex.honeyasia.models.CurrentUser
import prilanex.honeyasia.models.RoomMessages
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel

class RoomFragment : Fragment(), RoomView, SocketConnection {

    @BindView(R.id.room_recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.room_connection_status_wrapper)
    lateinit var connectionWrapper: LinearLayout
    @BindView(R.id.room_connection_status_text)
    lateinit var connectionText: TextView
    @BindView(R.id.room_edit_text)
    lateinit var editText: EditText
    @BindView(R.id.room_send_btn)
    lateinit var sendBtn: ImageButton
    @BindView(R.id.room_progress_circle)
    lateinit var progressCircle: ProgressBar

    lateinit var recyclerRoomAdapter: RecyclerRoomAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var viewModel: MainViewModel

    lateinit var roomComponent: RoomComponent

    /**
     * Set by roomComponent.inject in onCreate, so it is ready before onCreateView and
     * setUpRecyclerView use it.
     */
    @Inject
    lateinit var roomPresenter: RoomPresenterImpl

    /**
     * A fresh UUID is stored here on each send; onMessage compares incoming ids against it, so
     * only the echo of this fragment's latest send resets the input controls.
     */
    var latestMessageSentId : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomComponent = DaggerRoomComponent.builder()
                .appComponent(HoneyApplication.graph)
                .roomModule(RoomModule(this))
                .build()

        roomComponent.inject(this)
        // viewModel is assigned only when an activity is attached; every later member reads it
        // without a check.
        activity?.let {
            viewModel = ViewModelProviders
                    .of(it)
                    .get(MainViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_room, container,false)
        ButterKnife.bind(this, view)
        (activity as MainActivity?)?.apply {
            hideBottomBar()
            showActionBar()
        }

        setUpRecyclerView()

        progressCircle.visibility = View.GONE
        connectionWrapper.visibility = View.GONE

        // Also set in onResume, because onStop clears it and the view may not be recreated when
        // the fragment returns.
        viewModel.roomSocketCallback = this@RoomFragment

        // Bound to viewLifecycleOwner, so the observer ends with the view; each emission re-reads
        // the arguments, reloads the room and joins again.
        viewModel.getUserData()?.observe(viewLifecycleOwner,
                Observer<CurrentUser> { user ->
                    roomPresenter.profileSenderImage = arguments?.getString("PROFILE_IMAGE") ?: ""
                    roomPresenter.currentUserId = user?.id ?: ""
                    roomPresenter.currentUserPhoto = user?.avatar?.x1 ?: ""
                    roomPresenter.profileSenderId = arguments?.getString("SENDERID") ?: ""
                    viewModel.currentChatRoom = arguments?.getString("ROOM_ID") ?: ""
                    roomPresenter.onLoadRoomData()
                    // The room key joins the two ids with a dash, e.g. "12" and "34" give "12-34";
                    // "send message" and "leave room" build the same key.
                    viewModel.socket?.emit("join room", "${roomPresenter.currentUserId}-${roomPresenter.profileSenderId}")
                })

        sendBtn.setOnClickListener { roomPresenter.onSendMessage(editText.text.toString()) }

        return view
    }

    override fun onResume() {
        super.onResume()
        viewModel.roomSocketCallback = this
    }

    override fun onStop() {
        super.onStop()
        viewModel.roomSocketCallback = null
    }

    override fun onSendMessage(message: String) {
        // Emits only over a connected socket; otherwise only a toast is shown and the spinner and
        // send button are left unchanged.
        if (viewModel.socket != null && viewModel.socket!!.connected()){
            progressCircle.visibility = View.VISIBLE
            sendBtn.visibility = View.GONE
            latestMessageSentId = UUID.randomUUID().toString()
            viewModel.socket?.emit("send message", "${roomPresenter.currentUserId}-${roomPresenter.profileSenderId}", message, latestMessageSentId)
        } else {
            Toast.makeText(this.context, "Something went wrong, please try again", Toast.LENGTH_LONG).show()
        }
    }

    private fun setUpRecyclerView(){
        recyclerRoomAdapter = RecyclerRoomAdapter(roomPresenter)
        recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this.context)
        // With reverseLayout, position 0 sits at the bottom, so the end this listener watches for
        // is the top of the screen.
        layoutManager.reverseLayout = true
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = recyclerRoomAdapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // Load more messages once the end of the list is reached
                if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0 && totalItemCount >= (roomPresenter.roomMessages?.messages?.size ?: 0)){
                    Log.d("TESTING", "TESTING")
                    roomPresenter.onLoadRoomData()
                }

            }

        })
    }

    // SocketConnection delegation
    override fun onSocketConnected() {
        // Joins again after each socket (re)connection, using the ids set by the user-data
        // observer.
        viewModel.socket?.emit("join room", "${roomPresenter.currentUserId}-${roomPresenter.profileSenderId}")
    }

    override fun onRoomConnected(idRoom: String) {
        Handler(Looper.getMainLooper()).post {
            connectionWrapper.visibility = View.VISIBLE
            connectionText.setTextColor(ContextCompat.getColor(this.context!!, R.color.colorGreen))
            connectionText.text = resources.getString(R.string.connected)
        }
        // The 2000 ms hide is posted separately from the show, so the green banner clears two
        // seconds after this call.
        Handler(Looper.getMainLooper()).postDelayed({connectionWrapper.visibility = View.GONE}, 2000)
    }

    /**
     * Unlike the connected case, nothing here schedules a hide, so the error banner stays until a
     * later event hides it.
     */
    override fun onRoomDisconnected(error: String) {
        Handler(Looper.getMainLooper()).post {
            connectionWrapper.visibility = View.VISIBLE
            connectionText.setTextColor(ContextCompat.getColor(this.context!!, R.color.colorAccent))
            connectionText.text = error
        }
    }

    override fun onMessage(id: String) {
        Handler(Looper.getMainLooper()).post {
            // Confirmations for other ids leave the spinner running and keep the typed text.
            if (latestMessageSentId == id){
                progressCircle.visibility = View.GONE
                sendBtn.visibility = View.VISIBLE
                editText.setText("")
            }
        }
    }

    override fun onMessageError(error: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this.context, "Something went wrong $error", Toast.LENGTH_LONG).show()
        }
    }

    override fun onError(error: String) {
        showError(error)
    }

    /**
     * Also restores the send button and hides the spinner, so a failed send can be retried; the
     * banner hides after 2000 ms.
     */
    override fun showError(message: String) {
        Handler(Looper.getMainLooper()).post {
            connectionWrapper.visibility = View.VISIBLE
            connectionText.setTextColor(ContextCompat.getColor(this.context!!, R.color.colorAccent))
            progressCircle.visibility = View.GONE
            sendBtn.visibility = View.VISIBLE
            connectionText.text = message
        }
        Handler(Looper.getMainLooper()).postDelayed({connectionWrapper.visibility = View.GONE}, 2000)
    }

    /**
     * Replaces the presenter's messages and then fully rebinds the adapter, which reads its data
     * from the presenter.
     */
    override fun updateRecyclerView(roomMessages: RoomMessages) {
        roomPresenter.roomMessages = roomMessages
        recyclerRoomAdapter.notifyDataSetChanged()
    }

    override fun loadRoomData() {
        sendBtn.visibility = View.GONE
        progressCircle.visibility = View.VISIBLE
        // Observed with the fragment rather than the view as owner. The list update is posted,
        // while the button and spinner resets run at once, so the controls come back before the
        // list refresh.
        viewModel.getRoomMessagesData(arguments?.getString("ROOM_ID") ?: "")?.observe(this, android.arch.lifecycle.Observer<RoomMessages?> { roomMessages ->
                Handler(Looper.getMainLooper()).post {
                    roomMessages?.let {updateRecyclerView(it)}
                }
                sendBtn.visibility = View.VISIBLE
                progressCircle.visibility = View.GONE
            })
    }

    override fun onRoomCreated(roomId: String) {
        // Reloads by the ROOM_ID argument; the roomId parameter is not read.
        Handler(Looper.getMainLooper()).post { loadRoomData() }
    }

    /**
     * Unlike the socket callbacks, this runs directly, without posting to the main looper.
     */
    override fun onRoomNotFound() {
        progressCircle.visibility = View.GONE
        sendBtn.visibility = View.VISIBLE
    }

    fun hideKeyboard() {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        // Uses the same "currentUserId-profileSenderId" key as the join emits.
        viewModel.socket?.emit("leave room", "${roomPresenter.currentUserId}-${roomPresenter.profileSenderId}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared view model's room state so the next room opened starts without this
        // room's messages.
        viewModel.currentChatRoom = ""
        viewModel.roomMessagesLiveData = null
        viewModel.currentRoomMessages = null
    }
}
