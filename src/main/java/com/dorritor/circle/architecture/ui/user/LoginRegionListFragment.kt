/*
 * Shows the region list in the login flow: one row per region plus a trailing footer, with a
 * tapped region routed to the hosting UserActivity. Row taps come back through the fragment-scoped
 * LoginRegionViewModel, while completion of a region change arrives through RegionViewModel2.
 * Korea opens the Korea-specific change screen with the "Signup-Entry" source, and every other
 * region opens the policy screen.
 */
package com.dorritor.circle.architecture.ui.user

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.ui.region.RegionListFragment
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import region.ChangeRegionFooterItem
import ui.region.RegionTypeItem
import com.dorritor.circle.architecture.common.EventObserver
import viewmodels.LoginRegionViewModel
import app.region3.RegionViewModel as RegionViewModel2

class LoginRegionListFragment : RegionListFragment() {

    companion object {

        const val TAG = "LOGIN_REGION_LIST_TAG"

        fun newInstance() = LoginRegionListFragment()

    }

    // Member variables
    private lateinit var viewModel: LoginRegionViewModel
    /**
     * Scoped to the activity's store, so this instance is shared with other screens of the same
     * activity that report a finished region change.
     */
    private lateinit var activityViewModel: RegionViewModel2

    // Fragment lifecycle
    override fun setupViewModel() {
        val viewModelFactory = viewModelProvider
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(LoginRegionViewModel::class.java)
        activityViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelProvider).get(RegionViewModel2::class.java)
    }

    override fun bindObservers() {
        viewModel.regionEvent.observe(viewLifecycleOwner, EventObserver { regionType: RegionType ->
            if(regionType == RegionType.KOREA){
                (activity as? UserActivity)?.showChangeRegionKr(regionType, "Signup-Entry")
            }else{
                (activity as? UserActivity)?.showChangeRegionPolicy(regionType)
            }
        })
        activityViewModel.regionChangedData.observe(viewLifecycleOwner, EventObserver { signupFlag: Boolean ->
            if (signupFlag) dismissRegionList()
        })
    }

    override fun initData() {
        val regionItems = viewModel.regions.map { region ->
            RegionTypeItem(region, viewModel)
        }
        // update replaces all rows first, then the footer is appended so it always stays last.
        groupieAdapter.update(regionItems)
        groupieAdapter.add(ChangeRegionFooterItem())
    }

    override fun navigateBack() {
        (activity as? UserActivity)?.triggerDeviceBack()
    }

    // Utility
    private fun dismissRegionList() {
        // Pops back to the entry named TAG inclusively, removing this list and anything above it;
        // this needs the transaction to have been added to the back stack under TAG.
        activity?.supportFragmentManager?.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

}
