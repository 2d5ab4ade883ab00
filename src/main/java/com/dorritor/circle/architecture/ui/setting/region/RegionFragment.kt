/*
 * Shows a settings list of regions taken from a view model that is scoped to the parent fragment,
 * with a footer item at the end. onCreateView inflates the binding. onViewCreated then gets the
 * view model and logs the screen view. It subscribes to the view model's subject to toggle the
 * main activity's navigation, then builds the list. Tapping a region produces a view-model event,
 * which is forwarded to the parent fragment as a navigation call when the parent is a Navigator.
 */
package com.dorritor.circle.architecture.ui.setting.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.databinding.FragmentRegionBinding
import app.extensions.navigateBackForced
import app.navigation2.Navigator
import com.dorritor.circle.architecture.common.EventObserver
import app.util.DimensionUtils
import com.dorritor.circle.architecture.utils.AutoClearedValue
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.region.RegionType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import region.ChangeRegionFooterItem
import region.RegionItem
import region.RegionSettingViewModel
import ui.region.ListDividerDecoration

class RegionFragment : NewBaseFragment() {

    /**
     * Must be assigned before onViewCreated runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    private var binding by AutoClearedValue<FragmentRegionBinding>(this)
    private var groupieAdapter by AutoClearedValue<GroupAdapter<GroupieViewHolder>>(this)
    private lateinit var viewModel: RegionSettingViewModel

    private fun initData() {
        // update replaces the current groups with one RegionItem per region, and each item holds
        // the view model.
        groupieAdapter.update(viewModel.regions.map {
            RegionItem(it, viewModel)
        })
        // add appends the footer after the region items, so it always ends up last.
        groupieAdapter.add(ChangeRegionFooterItem())
    }

    internal fun eventOnBackClicked() {
        viewModel.sendAnalytics("BtnReturn", getCurrentScreenFirebaseName())
        activity?.navigateBackForced()
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { eventOnBackClicked() }
        // The adapter is created here, so initView has to run before initData uses it.
        groupieAdapter = GroupAdapter()
        groupieAdapter.spanCount = 1
        binding.countryRecyclerView.adapter = groupieAdapter
        binding.countryRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // A 16 dp inset, converted to pixels, is passed to the divider decoration.
        val sideMargin = 16f
        binding.countryRecyclerView.addItemDecoration(
            ListDividerDecoration(
                DimensionUtils.dpToPx(sideMargin)
            )
        )
    }

    // Hides the main navigation once the region change completes, shows it while in progress
    private fun handleChangeRegionProgressDialogStatus(isOn: Boolean) {
        // A true value passes View.GONE and hides the navigation; false passes
        // View.VISIBLE and shows it.
        when (isOn) {
            true -> {
                (activity as? MainActivity)?.setNavigationVisibility(View.GONE)
            }
            false -> {
                (activity as? MainActivity)?.setNavigationVisibility(View.VISIBLE)
            }
        }
    }

    private fun bindObservers() {
        viewModel.event.observe(viewLifecycleOwner, EventObserver { regionType ->
            val parent = parentFragment as? Navigator
            // Korea opens the detail screen, and every other region opens the select screen; both
            // use request code 1001. If the parent is not a Navigator, the safe call does nothing.
            if (regionType == RegionType.KOREA) {
                parent?.openRegionDetail(requestCode = 1001, regionType = regionType)
            } else {
                parent?.openRegionSelect(requestCode = 1001, regionType = regionType)
            }
        })
    }

    companion object {
        fun newInstance(): RegionFragment {
            return RegionFragment()
        }
    }

    override fun getCurrentScreenFirebaseName() = "Settings-Country"

    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_region, container, false)
        // Lets the data-binding expressions observe LiveData for as long as the fragment's view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        (activity as? MainActivity)?.setNavigationVisibility(View.GONE)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the parent's ViewModelStore shares one instance with the parent fragment.
        // requireParentFragment throws if this fragment has no parent.
        viewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelProvider)
            .get(RegionSettingViewModel::class.java)
        analyticsHelper.logEvent(ScreenInteraction(getCurrentScreenFirebaseName()))
        // The subscription is handed to addDisposables, and each Boolean it emits goes to
        // handleChangeRegionProgressDialogStatus.
        addDisposables(viewModel.subject.subscribe(::handleChangeRegionProgressDialogStatus))
        // Order matters here: initView creates the adapter, initData fills it, and bindObservers
        // then listens for region choices.
        initView()
        initData()
        bindObservers()
    }
}
