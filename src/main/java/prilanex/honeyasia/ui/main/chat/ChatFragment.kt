/*
 * Shows the chat list and implements the ChatView callbacks, leaving list logic to an injected
 * presenter. onCreate builds the Dagger component and gets the MainViewModel shared with the
 * activity. onCreateView binds views, sets up an adapter backed by the presenter and starts
 * loading. The load and refresh callbacks observe chat data from the shared view model, give each
 * list to the presenter and ask it to refresh the adapter. onChatListAdapterRefreshed then redraws
 * the rows and stops the spinner.
 */
package prilanex.honeyasia.ui.main.chat

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.ChatComponent
import prilanex.honeyasia.dagger.ChatModule
import prilanex.honeyasia.dagger.DaggerChatComponent
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel

class ChatFragment : Fragment() , ChatView {

    @BindView(R.id.chat_recycler_view)
    lateinit var recyclerView : RecyclerView

    @BindView(R.id.chat_refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout

    @Inject
    lateinit var chatPresenter : ChatPresenterImpl
    lateinit var chatComponent : ChatComponent
    lateinit var chatAdapter: RecyclerChatAdapter

    lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ChatModule gets this fragment. chatPresenter stays uninitialized until inject runs
        // below, so nothing may touch it before then.
        chatComponent = DaggerChatComponent.builder()
            .appComponent(HoneyApplication.graph)
            .chatModule(ChatModule(this))
            .build()

        chatComponent.inject(this)

        // Scoping to the activity returns the same MainViewModel instance that MainActivity
        // created.
        activity?.let {
            mainViewModel = ViewModelProviders.of(it).get(MainViewModel::class.java)
        }

    }

    /**
     * The keys ROOM_ID, PROFILE_IMAGE and SENDERID must match what the chat room destination reads
     * from its arguments.
     */
    override fun openChatRoom(roomId: String, profileImage: String, profileId: String) {
        val bundle = Bundle()
        bundle.putString("ROOM_ID",roomId)
        bundle.putString("PROFILE_IMAGE",profileImage)
        bundle.putString("SENDERID",profileId)
        findNavController().navigate(R.id.action_messages_fragment_to_chat_room_fragment,bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_chat, container, false)

        ButterKnife.bind(this,view)

        // onChatListAdapterRefreshed uses the lateinit chatAdapter, so the adapter is created
        // before loading starts.
        setUpRecyclerView()
        chatPresenter.loadChats()

        // The spinner shows during the first load and is cleared in onChatListAdapterRefreshed.
        refreshLayout.isRefreshing = true

        refreshLayout.setOnRefreshListener {
            chatPresenter.refreshChats()
        }

        (activity as MainActivity?)?.showBottomBar()


        return view
    }

    override fun onRefreshChats() {
        // Unlike onChatsLoad, this clears chatLiveData and chats on the view model before asking
        // it for chat data again.
        mainViewModel.chatLiveData = null
        mainViewModel.chats = null

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. If
        // getChatData returns null, no observer is added.
        mainViewModel.getChatData()?.observe(viewLifecycleOwner, Observer { chats->
            chatPresenter.chatList = chats
            chatPresenter.refreshChatAdapterList()
        })
    }

    override fun onChatsLoad() {
      mainViewModel.getChatData()?.observe(viewLifecycleOwner,Observer{ chats ->
          chatPresenter.chatList = chats

          chatPresenter.refreshChatAdapterList()
      })
    }

    override fun onChatListAdapterRefreshed() {
        // notifyDataSetChanged redraws every row from the presenter's current chatList.
        chatAdapter.notifyDataSetChanged()
        refreshLayout.isRefreshing = false
    }

    private fun setUpRecyclerView(){
        chatAdapter =
            RecyclerChatAdapter(
                chatPresenter
            )

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = chatAdapter
    }



}
