/*
 * Shows album photos in a flowing grid. onCreate builds a Dagger component with this fragment as
 * the view and injects the presenter; onCreateView binds views, hides the activity's bottom bar,
 * hands the presenter the album list from the PHOTO argument and wires the adapter, which asks the
 * presenter to bind each row. The presenter answers through updateRecyclerView and showMessage,
 * and onDestroy cancels its pending requests.
 */
package prilanex.honeyasia.ui.main.profile.photos

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import javax.inject.Inject

import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.DaggerPhotosComponent
import prilanex.honeyasia.dagger.PhotosComponent
import prilanex.honeyasia.dagger.PhotosModule
import prilanex.honeyasia.models.Album
import prilanex.honeyasia.ui.main.MainActivity

class PhotosFragment : Fragment(), PhotosView {
    @BindView(R.id.photos_recycler_view) lateinit var recyclerView: RecyclerView
    @Inject lateinit var photosPresenter: PhotosPresenterImpl

    lateinit var photosComponent: PhotosComponent
    lateinit var recyclerPhotosAdapter: RecyclerPhotosAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        photosComponent = DaggerPhotosComponent.builder()
            .appComponent(HoneyApplication.graph)
            .photosModule(PhotosModule(this@PhotosFragment))
            .build()

        // Injection happens here, before onCreateView, which needs photosPresenter already set.
        photosComponent.inject(this@PhotosFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_photos, container, false)
        ButterKnife.bind(this@PhotosFragment, view)

        // The host must be MainActivity; the cast throws otherwise.
        this.activity?.let {
            (it as MainActivity).hideBottomBar()
        }

        // Set before the adapter is attached so the first bind sees the list; it stays null when
        // no PHOTO argument was passed.
        photosPresenter.albums = arguments?.getParcelableArrayList<Album>("PHOTO")

        setUpRecyclerView()

        return view
    }

    private fun setUpRecyclerView() {
        recyclerPhotosAdapter = RecyclerPhotosAdapter(photosPresenter)

        recyclerView.setHasFixedSize(true)
        val layoutManager = FlowLayoutManager()
        // Auto-measure lets the flow layout size itself to its rows.
        layoutManager.setAutoMeasureEnabled(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = recyclerPhotosAdapter
    }

    override fun showMessage(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    override fun updateRecyclerView() {
        // A full refresh, since the presenter removes an album without reporting which position
        // changed.
        recyclerPhotosAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        photosPresenter.onDestroy()
    }
}
