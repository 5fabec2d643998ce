/*
 * onCreate builds a Dagger component from the application graph and a VipModule that holds this
 * fragment, injects the presenter, and fetches the MainViewModel scoped to the activity.
 * onCreateView then binds the views, shows the action bar, hides the bottom bar, and wires the
 * preview pager to its tabs and the list to an adapter that holds the presenter. subscribe passes
 * the chosen subscription string on to the shared view model. Injection and the view-model lookup
 * in onCreate must therefore finish before any subscribe call reaches this fragment.
 */
package prilanex.honeyasia.ui.main.profile.vip

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.DaggerVipComponent
import prilanex.honeyasia.dagger.VipComponent
import prilanex.honeyasia.dagger.VipModule
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel

/**
 * VIP screen: preview pager with tab dots and the subscription list; a subscription goes to the
 * activity's MainViewModel.
 */
class VipFragment : Fragment(), VipView {
    @Inject lateinit var vipPresenter: VipPresenterImpl

    @BindView(R.id.vip_preview_view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.vip_preview_tab_layout)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.vip_recycler_view)
    lateinit var recyclerView: RecyclerView

    lateinit var viewModel: MainViewModel
    lateinit var vipComponent: VipComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vipComponent = DaggerVipComponent
                .builder()
                .appComponent(HoneyApplication.graph)
                .vipModule(VipModule(this))
                .build()
        vipComponent.inject(this)

        // The model is scoped to the activity, so every fragment of that activity that asks for
        // MainViewModel gets the same instance.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(MainViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_vip, container, false)
        // Binding has to come before the lines below, because they read the @BindView fields it
        // fills.
        ButterKnife.bind(this, view)
        (activity as? MainActivity)?.showActionBar()
        (activity as? MainActivity)?.hideBottomBar()

        viewPager.adapter = ViewPagerVipPreviewAdapter(childFragmentManager)
        // With true, the tabs are rebuilt whenever the pager adapter's data changes, so there is
        // always one dot per preview page.
        tabLayout.setupWithViewPager(viewPager, true)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = RecyclerVipAdapter(vipPresenter)
        return view
    }

    override fun subscribe(subscription: String) {
        viewModel.subscribeVIP(subscription)
    }
}
