/*
 * Shows users in a two-column grid with pull-to-refresh and loading on scroll. onCreate builds the
 * injection component and takes the view model from the host activity. onCreateView binds the
 * views, builds the grid and asks the presenter to load. loadPeopleListFromViewModel and
 * refreshPeopleList observe the view model's data and pass each list to updateRecyclerView. There,
 * the presenter's people field is the shared state: null means the next list is shown with a full
 * reload, and non-null means it is diffed against the old one.
 */
package prilanex.honeyasia.ui.main.people

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.navigation.fragment.findNavController

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.ItemOffsetDecoration
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.DaggerPeopleComponent
import prilanex.honeyasia.dagger.PeopleComponent
import prilanex.honeyasia.dagger.PeopleModule
import prilanex.honeyasia.models.User
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel

class PeopleFragment : Fragment(), PeopleView {

    @Inject
    lateinit var peoplePresenter: PeoplePresenterImpl

    @BindView(R.id.recycler_view)     lateinit var recyclerView: RecyclerView
    @BindView(R.id.progress_circle)   lateinit var progressCircle: ProgressBar
    @BindView(R.id.swipe_refresh)     lateinit var swipeRefresh: SwipeRefreshLayout

    /**
     * Assigned in setUpRecyclerView only when a context exists, and read again by the scroll
     * listener.
     */
    lateinit var gridLayoutManager: GridLayoutManagerNoAnim

    lateinit var peopleComponent: PeopleComponent

    lateinit var recyclerPeopleAdapter: RecyclerPeopleAdapter

    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        peopleComponent = DaggerPeopleComponent.builder()
                .appComponent(HoneyApplication.graph)
                .peopleModule(PeopleModule(this))
                .build()
        // Injection must finish here, because onCreateView uses peoplePresenter straight away.
        peopleComponent.inject(this)

        activity?.let {
            // The view model belongs to the activity, so its page counter and data outlive this
            // fragment's view.
            viewModel = ViewModelProviders.of(it).get(MainViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        val view: View = inflater.inflate(R.layout.fragment_recycler_view, container, false)
        // Binding must come before setUpRecyclerView and the refresh listener, which use the bound
        // views.
        ButterKnife.bind(this, view)

        setUpRecyclerView()

        // The host must be a MainActivity, or this cast throws.
        activity?.let { (it as MainActivity).showBottomBar() }
        activity?.let { (it as MainActivity).showActionBar() }

        peoplePresenter.loadPeople()

        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                peoplePresenter.refreshPeople()
            }
        })

        return view
    }

    fun setUpRecyclerView() {
        // Two columns.
        context?.let{gridLayoutManager = GridLayoutManagerNoAnim(it, 2)}
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.addItemDecoration(ItemOffsetDecoration(2, 25, true))

        recyclerPeopleAdapter = RecyclerPeopleAdapter(peoplePresenter)
        recyclerView.adapter = recyclerPeopleAdapter

        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The index just past the last laid-out item: with the first visible position at
                // 10 and 6 child views, this gives 16.
                val totalItemCount = gridLayoutManager.childCount + gridLayoutManager.findFirstVisibleItemPosition()

                // If itemCount is also 16, the end is reached. The position is -1 when nothing is
                // laid out, so an empty grid does not trigger a load.
                if (gridLayoutManager.itemCount <= totalItemCount && gridLayoutManager.findFirstVisibleItemPosition() >= 0) {
                    // Loads only when the adapter shows at least as many items as the presenter
                    // holds, with a null list counting as 0.
                    if (gridLayoutManager.itemCount >= (peoplePresenter.people?.size ?: 0)) {
                        peoplePresenter.loadPeople()
                    }
                }
            }
        })
    }

    override fun loadPeopleListFromViewModel() {
        // Past the first page, the swipe spinner marks that more data is loading.
        if (viewModel.page > 0) swipeRefresh.isRefreshing = true

        // Tied to the view's lifecycle, so the observer stops when the view is destroyed. If
        // getPeopleData returns null, nothing is observed.
        viewModel.getPeopleData()?.observe(viewLifecycleOwner, Observer<ArrayList<User>> {
            it?.let{ updateRecyclerView(it) }
        })
    }

    override fun openUserDetailsFragment(id: String) {
        val bundle = Bundle()
        bundle.putString("ID", id)
        findNavController().navigate(R.id.action_people_fragment_to_detail_info_fragment, bundle)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.settings_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Returns true only for the filter item, so any other item is left to other handlers.
        return when (item?.itemId) {
            R.id.filter_settings -> {
                findNavController().navigate(R.id.action_people_fragment_to_filter_settings_fragment)
                true
            }
            else -> false
        }
    }

    override fun refreshPeopleList() {
        // A null list makes the next updateRecyclerView take the full-reload branch rather than
        // diffing.
        peoplePresenter.people = null
        viewModel.page = 0
        viewModel.getPeopleData()?.observe(viewLifecycleOwner, Observer<ArrayList<User>> {
            it?.let{ updateRecyclerView(it) }
        })
    }

    override fun updateRecyclerView(peopleList: List<User>){
        // Any delivered list ends both the swipe spinner and the first-load progress circle.
        swipeRefresh.isRefreshing = false
        progressCircle.visibility = View.GONE

        if (peoplePresenter.people != null) {
            val oldPeopleList = peoplePresenter.people
            // A new ArrayList is stored, so the old reference stays intact for the diff.
            peoplePresenter.people = ArrayList(peopleList)
            val newPeopleList = peoplePresenter.people
            // For example, old [a, b] and new [a, b, c] with a and b unchanged dispatch a single
            // insertion at position 2.
            val diffResult = android.support.v7.util.DiffUtil.calculateDiff(DiffUtil(
                    oldPeopleList!!,
                    newPeopleList!!
            ))

            diffResult.dispatchUpdatesTo(recyclerPeopleAdapter)
        } else {
            // The first load, or the first load after a refresh, fills the list and redraws
            // everything.
            peoplePresenter.people = ArrayList()
            peoplePresenter.people?.addAll(peopleList)
            recyclerPeopleAdapter.notifyDataSetChanged()
        }
    }
}
