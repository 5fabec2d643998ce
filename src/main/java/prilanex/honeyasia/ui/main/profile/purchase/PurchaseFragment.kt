/*
 * Shows the user's credit balance and a two-column grid of credit packages, and starts the billing
 * flow when one is picked. Injection in onCreate supplies the presenter, which holds the product
 * list the grid reads. onCreateView binds the views, sets up the grid and asks the presenter to
 * load purchases. The presenter then calls loadPurchases, which observes the product list of the
 * activity-wide MainViewModel. A tapped package comes back from the presenter as a product id for
 * purchaseCreditItem.
 */
package prilanex.honeyasia.ui.main.profile.purchase

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

import java.util.Locale

import javax.inject.Inject

import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.ItemOffsetDecoration
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.DaggerPurchaseComponent
import prilanex.honeyasia.dagger.PurchaseComponent
import prilanex.honeyasia.dagger.PurchaseModule
import prilanex.honeyasia.models.CurrentUser
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel
import prilanex.honeyasia.ui.main.people.GridLayoutManagerNoAnim

class PurchaseFragment : Fragment(), PurchaseView {
    @Inject lateinit var purchasePresenter: PurchasePresenterImpl

    @BindView(R.id.purchase_credit_value)
    lateinit var creditValue: TextView
    @BindView(R.id.purchase_recycler_view)
    lateinit var recyclerView: RecyclerView

    lateinit var recyclerPurchaseAdapter: RecyclerPurchaseAdapter
    lateinit var gridLayoutManager: GridLayoutManagerNoAnim

    lateinit var viewModel: MainViewModel
    lateinit var purchaseComponent: PurchaseComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The module is given this fragment, so the injected presenter calls back to it as its
        // PurchaseView.
        purchaseComponent = DaggerPurchaseComponent
                .builder()
                .appComponent(HoneyApplication.graph)
                .purchaseModule(PurchaseModule(this))
                .build()
        purchaseComponent.inject(this)

        // The view model is taken from the host activity, so this fragment shares its user data,
        // product list and billing client with that activity.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(MainViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_purchase, container, false)
        ButterKnife.bind(this,view)
        (activity as? MainActivity)?.showActionBar()
        (activity as? MainActivity)?.hideBottomBar()

        viewModel.getUserData()?.observe(this, object : Observer<CurrentUser> {
            override fun onChanged(user: CurrentUser?) {
                // The balance shows two decimals in US format whatever the device locale, so 12.5
                // becomes $12.50. A null user or balance shows $0.00.
                creditValue.text = "\$"+ java.lang.String.format(Locale.US, "%.2f", user?.money?: 0.0)

            }
        })
        // The adapter must exist before purchases load, because the product list observer notifies
        // it.
        setUpRecyclerView()
        purchasePresenter.onLoadPurchases()
        return view
    }

    override fun loadPurchases(){
        viewModel.getSkuList()?.observe(this, object: Observer<ArrayList<SkuDetails>> {
            override fun onChanged(list: ArrayList<SkuDetails>?) {
                // The presenter's list is replaced outright and the whole grid is redrawn, since
                // the adapter reads its items through the presenter.
                purchasePresenter.skuDetailsList = list
                recyclerPurchaseAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun purchaseCreditItem(id: String){
        var params = BillingFlowParams.newBuilder()
                .setSku(id)
                .setType(BillingClient.SkuType.INAPP)
                .build()
        // If the billing client is not connected, a reconnect is started and the user is asked to
        // try again. The purchase itself is not retried.
        if (viewModel.billingClient.isReady){
            viewModel.billingClient.launchBillingFlow(activity,params)
        } else {
            viewModel.connectBilling()
            Toast.makeText(context,"Something went wrong, please try again or check internet connection", Toast.LENGTH_LONG).show()
        }
    }

    private fun setUpRecyclerView(){
        context?.let {
            gridLayoutManager = GridLayoutManagerNoAnim(it,2)
        }
        recyclerPurchaseAdapter = RecyclerPurchaseAdapter(purchasePresenter)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(ItemOffsetDecoration(2,25,true))
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = recyclerPurchaseAdapter

    }

}
