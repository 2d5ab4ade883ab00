/*
 * Shows filter options for the item search results and applies them to the search owned by the
 * parent fragment. The dialog keeps its own ItemFilterViewModel, while ItemSearchResultViewModel
 * is taken from the parent fragment's store, so a search started here updates the parent's
 * results. initData seeds the filter with the current search state. The count observer keeps the
 * results button in step with the match count. On filterApplied the chosen genders are mapped, the
 * search is rerun, the choice is logged and the dialog closes.
 */
package com.dorritor.circle.architecture.ui.newsearch.result

import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.showErrorSnackbar
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.ResourceObserver
import logging.Logger
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.ItemSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel
import com.dorritor.circle.architecture.widget.filter.FilterDialogFragment
import outfit.search.filter.ItemFilterViewModel
import javax.inject.Inject

class ItemResultFilterDialogFragment : FilterDialogFragment() {

    companion object {
        fun newInstance(): ItemResultFilterDialogFragment = ItemResultFilterDialogFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ItemFilterViewModel
    private lateinit var itemSearchResultViewModel: ItemSearchResultViewModel

    override fun initFilterViewModel(): BaseFilterViewModel {
        // Scoped to this dialog's own store, so the filter selections last only as long as the
        // dialog.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[ItemFilterViewModel::class.java]
        return viewModel
    }

    override fun bindObservers() {
        viewModel.getItemsCount().observe(
            viewLifecycleOwner,
            object : ResourceObserver<Int?>() {
                override fun onSuccess(data: Int?) {
                    hideLoading()
                    // A null count is treated as 0, and the button is disabled at zero; for
                    // example, 0 matches shows mode 0 with the button off.
                    binding.mResults.setMode(data ?: 0)
                    binding.mResults.setEnabled((data ?: 0) > 0)
                }

                override fun onError(error: Throwable) {
                    hideLoading()
                    // The snackbar is shown only while a context is attached, but the error is
                    // logged either way.
                    context?.run { showErrorSnackbar(error, binding.root) }
                    Logger.d(error)
                }

                override fun onLoading() {
                    showLoading()
                }
            },
        )

        viewModel.filterApplied.observe(viewLifecycleOwner) {
            // Gender value 0 stands for all genders, 5 for kids and babies together
            val genders: List<OutfitGender>? = when {
                // Only the first selected entry is checked for the special values, and an empty
                // selection passes null genders to the search.
                viewModel.selectedGenderList.isEmpty() -> null
                viewModel.selectedGenderList[0].value == 0 -> listOf(OutfitGender.ALL)
                viewModel.selectedGenderList[0].value == 5 -> listOf(OutfitGender.BABY, OutfitGender.KIDS)
                else -> viewModel.selectedGenderList
            }
            itemSearchResultViewModel.search(
                brands = viewModel.selectedBrandList,
                genders = genders,
            )
            // The analytics gender list expands value 5 to the KIDS and BABY values, while value 0
            // is logged as is rather than mapped; an empty selection gives an empty string.
            val sgid = when {
                viewModel.selectedGenderList.isEmpty() -> ""
                viewModel.selectedGenderList[0].value == 5 -> listOf(
                    OutfitGender.KIDS.value,
                    OutfitGender.BABY.value,
                ).joinToString(",")
                else -> viewModel.selectedGenderList.map { it.value }.joinToString(",")
            }
            // Product filter codes are comma joined, with an empty string when the result view
            // model has no filters.
            val productFilters = itemSearchResultViewModel.productFilters?.joinToString(",")
            { it.getCode() } ?: ""
            val keyword = itemSearchResultViewModel.keyword
            analyticsHelper.logInteraction(
                UserInteraction(
                    source = ubtScreenName,
                    actionOn = "Search_Filter_Apply_Button",
                    condition = "st=2&fg=$sgid&fb=$productFilters&so=${itemSearchResultViewModel.sorting.firebaseValue}&ke=$keyword",
                ),
            )
            // Closes the dialog only after the search has started and the interaction has been
            // logged.
            dismiss()
        }
    }

    override fun initData() {
        ubtScreenName = "Search-Result-Item-FilterOptions"
        analyticsHelper.logInteraction(ScreenInteraction("Search-Result-Item-FilterOptions"))
        // Taken from the parent fragment's store so the dialog drives the host's own search
        // instance; requireParentFragment throws if the dialog is not nested in a fragment.
        itemSearchResultViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            viewModelFactory,
        )[ItemSearchResultViewModel::class.java]
        // Copies the current search state into the filter so the dialog opens with the existing
        // selections.
        viewModel.applySearchResult(itemSearchResultViewModel)
    }

    /**
     * Reads the unit from the activity-scoped profile view model and falls back to -1 when there
     * is no user or no unit.
     */
    override fun getMeasurementSystem() = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[ProfileViewModel::class.java].currentUser.value?.unit
        ?: -1
}
