/*
 * Runs the filter settings screen: an age range bar, a gender picker dialog and a tag list. The
 * logic lives in a Dagger-injected presenter, which reports back through FilterView. onCreate
 * builds the component and injects the presenter, so it must run before onCreateView, which binds
 * the views, sets up the tag adapter and then asks the presenter to loadValues. The presenter
 * answers through onAgeRangeLoaded, genderChosen and updateRecyclerView. The update menu item
 * sends the pin values to onUpdateClick, and onFilterSettingsUpdated sets the activity's
 * MainViewModel page to 0 before going back.
 */
package prilanex.honeyasia.ui.main.filter

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.appyvet.materialrangebar.RangeBar
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import javax.inject.Inject
import prilanex.honeyasia.HoneyApplication
import prilanex.honeyasia.R
import prilanex.honeyasia.dagger.DaggerFilterComponent
import prilanex.honeyasia.dagger.FilterComponent
import prilanex.honeyasia.dagger.FilterModule
import prilanex.honeyasia.ui.main.MainActivity
import prilanex.honeyasia.ui.main.MainViewModel

class FilterFragment : Fragment(), FilterView {

    lateinit var filterComponent: FilterComponent

    @BindView(R.id.settings_age_range_text)
    lateinit var ageRange: TextView

    @BindView(R.id.settings_gender_type_text)
    lateinit var genderTextType: TextView

    @BindView(R.id.settings_range_bar)
    lateinit var ageRangeSeekBar: RangeBar

    @BindView(R.id.settings_gender_wrapper)
    lateinit var genderWrapper: RelativeLayout

    @BindView(R.id.filter_settings_recycler_view)
    lateinit var recyclerView: RecyclerView

    lateinit var recyclerTagAdapter: RecyclerViewTagAdapter

    var genderDialog: AlertDialog? = null

    var maleWrapper: RelativeLayout? = null
    var femaleWrapper: RelativeLayout? = null
    var allWrapper: RelativeLayout? = null

    @Inject
    lateinit var filterPresenter: FilterPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The module receives this fragment as its view, so the presenter can call back into it;
        // inject has to finish before any use of filterPresenter.
        filterComponent = DaggerFilterComponent.builder()
                .appComponent(HoneyApplication.graph)
                .filterModule(FilterModule(this))
                .build()
        filterComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_filter_settings, container, false)
        ButterKnife.bind(this, view)
        // The adapter is created before loadValues, so if the presenter calls updateRecyclerView
        // during loading, recyclerTagAdapter is already initialised.
        setUpRecyclerView()
        activity?.let {
            (it as MainActivity).hideBottomBar()
            it.showActionBar()
        }
        filterPresenter.loadValues()
        genderWrapper.setOnClickListener {
            filterPresenter.onGenderClick()
        }
        return view
    }

    override fun showGenderDialog() {
        // With no context no dialog is built, and genderDialog keeps its previous value (null on
        // the first call), so the lookups below may find nothing.
        context?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            genderDialog = builder
                    .setTitle(resources.getString(R.string.chose_gender))
                    .setView(R.layout.dialog_chose_gender_people)
                    .show()
        }
        // The wrappers belong to the dialog's inflated layout, so they can only be found after
        // show() has run.
        maleWrapper = genderDialog?.findViewById(R.id.male_wrapper)
        femaleWrapper = genderDialog?.findViewById(R.id.female_wrapper)
        allWrapper = genderDialog?.findViewById(R.id.all_wrapper)
        maleWrapper?.setOnClickListener {
            filterPresenter.onMaleChosen()
            // Each choice reports to the presenter first and then closes the dialog.
            genderDialog?.dismiss()
        }
        femaleWrapper?.setOnClickListener {
            filterPresenter.onFemaleChosen()
            genderDialog?.dismiss()
        }
        allWrapper?.setOnClickListener {
            filterPresenter.onAllChosen()
            genderDialog?.dismiss()
        }
    }

    override fun updateRecyclerView() {
        recyclerTagAdapter.notifyDataSetChanged()
    }

    override fun genderChosen(gender: String) {
        genderTextType.text = gender
    }

    override fun onAgeRangeLoaded(minAge: Int, maxAge: Int) {
        // The listener only refreshes the label while the pins are dragged; the chosen values are
        // read from the pins when update is pressed.
        ageRangeSeekBar.setOnRangeBarChangeListener { rangeBar, leftPinIndex, rightPinIndex, leftPinValue,
                                                      rightPinValue -> ageRange.text = "$leftPinValue - $rightPinValue" }
        // For example, minAge 18 and maxAge 35 give the label "18 - 35" and put the pins at 18.0
        // and 35.0.
        ageRange.text = "$minAge - $maxAge"
        ageRangeSeekBar.setRangePinsByValue(minAge.toFloat(), maxAge.toFloat())
    }


    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.update_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.update -> {
                // The float pin values are truncated by toInt, so 24.0 becomes 24.
                val minAge = ageRangeSeekBar.leftPinValue.toInt()
                val maxAge = ageRangeSeekBar.rightPinValue.toInt()
                filterPresenter.onUpdateClick(minAge, maxAge)
                true
            }
            else -> false
        }
    }

    override fun onFilterSettingsUpdated() {
        val arguments = Bundle()
        arguments.putBoolean("FILTER_USED", true)
        activity?.let {
            ViewModelProviders.of(it).get(MainViewModel::class.java).page = 0
        }
        activity?.onBackPressed()
    }

    private fun setUpRecyclerView() {
        // The presenter backs the adapter, which gets the tag binding and clicks through
        // onBindTagAtPos and onTagClick; the second argument is passed as null.
        recyclerTagAdapter = RecyclerViewTagAdapter(filterPresenter, null)
        recyclerView.setHasFixedSize(true)
        val flowLayoutManager = FlowLayoutManager()
        // FlowLayoutManager wraps tags onto new rows, and auto-measure lets the list size itself
        // to its content.
        flowLayoutManager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = flowLayoutManager
        recyclerView.adapter = recyclerTagAdapter
    }

}
