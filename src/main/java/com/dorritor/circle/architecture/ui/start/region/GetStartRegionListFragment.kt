/*
 * Shows the region picker during get-started. The list is built from a fragment-scoped region view
 * model, with the activity's current country preselected. A pick is pushed to the shared ApiClient
 * and to the activity-scoped GetStartActivityViewModel before the screen closes. setupViewModel
 * must run before initData and bindObservers, since both read the lateinit view models.
 */
package com.dorritor.circle.architecture.ui.start.region

import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.ui.region.RegionListFragment
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.setting.region.RegionType
import region.ChangeRegionFooterItem
import ui.region.RegionTypeItem
import ui.region.RegionViewModel
import com.dorritor.circle.architecture.ui.start.GetStartActivityViewModel

class GetStartRegionListFragment : RegionListFragment() {
    private lateinit var viewModel: RegionViewModel
    private lateinit var activityViewModel: GetStartActivityViewModel

    override fun bindObservers() {
        // On a pick, the API region is set first, then the activity view model is told, then back
        // navigation closes this list.
        viewModel.regionEvent.observe(viewLifecycleOwner, EventObserver { type: RegionType ->
            ApiClient.getInstance(null).setRegion(type.regionCode())
            activityViewModel.updateRegion(type)
            activity?.onBackPressed()
        })
    }

    override fun initData() {
        viewModel.selectedRegion = activityViewModel.currentCountry
        groupieAdapter.update(viewModel.regions.map { regionType -> RegionTypeItem(regionType, viewModel) })
        groupieAdapter.add(ChangeRegionFooterItem())
    }

    override fun setupViewModel() {
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(GetStartRegionListViewModel::class.java)
        // Scoped to the activity's store, so the activity and its other fragments share this
        // instance and see the updateRegion call.
        activityViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelProvider)[GetStartActivityViewModel::class.java]
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    companion object {
        fun createFragment(): GetStartRegionListFragment {
            return GetStartRegionListFragment()
        }
    }
}
