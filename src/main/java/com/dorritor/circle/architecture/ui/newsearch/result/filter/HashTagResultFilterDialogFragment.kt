/*
 * Filter dialog for outfit search results (compare HashTagResultFilterDialogFragment). Choices
 * live in a HashTagsFilterViewModel scoped to this fragment and are seeded from the
 * OutfitSearchResultViewModel shared with the parent fragment. A count resource drives the Results
 * button. A one-shot apply event maps the chosen genders, hands every filter back to the result
 * view model, logs an analytics event and closes the dialog. initFilterViewModel must run before
 * initData and bindObservers, since both read the lateinit viewModel it assigns.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter

import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.SnackbarHelper
import app.extensions.replaceUnitName
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.search2.HashTagsFilterViewModel
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel
import com.dorritor.circle.architecture.widget.filter.FilterDialogFragment
import javax.inject.Inject
import logging.Logger

class HashTagResultFilterDialogFragment : FilterDialogFragment() {

    companion object {
        fun newInstance(): HashTagResultFilterDialogFragment {
            return HashTagResultFilterDialogFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: HashTagsFilterViewModel
    private lateinit var outfitSearchResultViewModel: OutfitSearchResultViewModel
    private lateinit var userViewModel: ProfileViewModel

    override fun bindObservers() {
        // A null count counts as 0, so the button shows zero and stays disabled until at least one
        // outfit matches.
        viewModel.filterOutfitsCount.observe(viewLifecycleOwner, object :
            ResourceObserver<Int?>() {
            override fun onSuccess(data: Int?) {
                hideLoading()
                binding.mResults.setMode(data ?: 0)
                binding.mResults.setEnabled((data ?: 0) > 0)
            }

            override fun onError(throwable: Throwable) {
                hideLoading()
                Logger.d(throwable)
                // context is null once the fragment is detached, and then the error is only
                // logged.
                context?.also {
                    SnackbarHelper.showError(
                        it,
                        throwable,
                        binding.root
                    )
                }
            }

            override fun onLoading() {
                showLoading()
            }
        })

        // Only the first selected gender picks the mapping, so if it is 0 or 5 any later entries
        // are dropped; an empty selection passes null, not an empty list.
        viewModel.filterApplied.observe(viewLifecycleOwner, EventObserver {
            // Gender value 0 means all genders, 5 groups baby and kids
            val genders = if (viewModel.selectedGenderList.isEmpty()) null
            else when (viewModel.selectedGenderList[0].value) {
                0 -> listOf(OutfitGender.ALL)
                5 -> listOf(OutfitGender.BABY, OutfitGender.KIDS)
                else -> viewModel.selectedGenderList
            }
            outfitSearchResultViewModel.setFilters(
                viewModel.selectedRegionList,
                genders,
                viewModel.selectedHeightRange,
                viewModel.tempSelectedTopColorPicker,
                viewModel.tempSelectedBottomColorPicker,
            )
            // The logged gender string special-cases only 5: a first value of 5 logs KIDS.value
            // and BABY.value joined by a comma, a first value of 0 logs every selected value as
            // is, and no selection logs an empty string.
            val gender = if (viewModel.selectedGenderList.isEmpty()) ""
            else if (viewModel.selectedGenderList[0].value == 5) {
                listOf(
                    OutfitGender.KIDS.value,
                    OutfitGender.BABY.value
                ).joinToString(",")
            } else viewModel.selectedGenderList.map { it.value }.joinToString(",")
            // These are read from the result view model after setFilters, so they log what it
            // holds once the filters are applied; a null field becomes an empty string.
            val region = outfitSearchResultViewModel.selectedRegions?.joinToString(",") { it.regionCode() } ?: ""
            // Height is logged from the metric label with "cm" stripped, whatever unit the user
            // prefers; the preference itself goes into unit.
            val height = outfitSearchResultViewModel.selectedHeightRange?.metricLabel?.replaceUnitName("cm", "") ?: ""
            val color_top = outfitSearchResultViewModel.selectedTopColorPicker?.manualColorCode ?: ""
            val color_bottom = outfitSearchResultViewModel.selectedBottomColorPicker?.manualColorCode ?: ""
            val keyword = outfitSearchResultViewModel.keyword
            val unit = getMeasurementSystem().toString()
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = ubtScreenName,
                    actionOn = "Search_Filter_Apply_Button",
                    condition = "st=4&fg=$gender&fr=$region&fh=$height&ftc=$color_top&fbc=${color_bottom}&so=${outfitSearchResultViewModel.sorting.firebaseValue}&ke=$keyword&unit=$unit"
                )
            )
            dismiss()
        })
    }

    override fun initData() {
        ubtScreenName = "Search-Result-Hashtag-FilterOptions"
        analyticsHelper.trackEvent(ScreenInteraction(screenName = ubtScreenName))
        // Resolved from the parent fragment's store, so this dialog edits the very result view
        // model the parent uses; requireParentFragment throws if the dialog has no parent
        // fragment.
        outfitSearchResultViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            viewModelFactory
        ).get(OutfitSearchResultViewModel::class.java)
        userViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(ProfileViewModel::class.java)
        // Seeds the filter view model from the shared result view model, which is why that lookup
        // has to come first.
        viewModel.applySearchResult(outfitSearchResultViewModel)
    }

    override fun initFilterViewModel(): BaseFilterViewModel {
        // Kept in this fragment's own store, so the pending choices live only as long as the
        // dialog.
        viewModel = ViewModelProvider(
            this.viewModelStore,
            viewModelFactory
        ).get(HashTagsFilterViewModel::class.java)
        return viewModel
    }
    /**
     * The same activity store and factory give back the ProfileViewModel instance initData stored;
     * the result is the current user's unit, or -1 while no user value is present.
     */
    override fun getMeasurementSystem(): Int {
        val userViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
                .get(ProfileViewModel::class.java)
        return userViewModel.currentUser.value?.unit ?: -1
    }
}
