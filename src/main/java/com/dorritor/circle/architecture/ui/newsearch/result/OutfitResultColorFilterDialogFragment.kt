/*
 * Lets the user pick top and bottom colors for the outfit search results and pushes them to the
 * parent fragment's search. OutfitFilterViewModel is scoped to the dialog, while
 * OutfitSearchResultViewModel comes from the parent's store. setupViews links the two, and
 * initData resets the filter. The count observer enables or disables the apply button. The
 * filterApplied event copies the temporary color pickers to the results view model, logs the full
 * search condition and dismisses the dialog.
 */
package com.dorritor.circle.architecture.ui.newsearch.result

import app.filter.ColorFilterViewModel
import logging.Logger
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.showErrorDialog
import app.support.setResultCountText
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.color.MultiColorFilterDialogFragment
import outfit.search.filter.OutfitFilterViewModel
import javax.inject.Inject

class OutfitResultColorFilterDialogFragment : MultiColorFilterDialogFragment() {
    companion object
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: OutfitFilterViewModel
    private lateinit var outfitSearchResultViewModel: OutfitSearchResultViewModel

    override fun createViewModel(): ColorFilterViewModel {
        // Dialog-scoped, so the temporary color choices are discarded when the dialog goes away.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[OutfitFilterViewModel::class.java]
        return viewModel
    }

    override fun setupViews() {
        // Resolved from the parent fragment's store so the applied colors reach the host's search;
        // this throws if there is no parent fragment.
        outfitSearchResultViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            viewModelFactory,
        )[OutfitSearchResultViewModel::class.java]
        viewModel.applySearchResult(outfitSearchResultViewModel)
    }

    override fun bindObservers() {
        viewModel.filterOutfitsCount.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Int?>() {
                override fun onSuccess(data: Int?) {
                    hideLoading()
                    // A null count is shown as 0, and apply stays disabled until at least one
                    // outfit matches.
                    setResultCountText(binding.resultLayout.content, data ?: 0)
                    binding.resultLayout.apply.isEnabled = (data ?: 0) > 0
                }

                override fun onError(error: Throwable) {
                    hideLoading()
                    Logger.d(error)
                    // The error dialog appears only when a context is still attached.
                    context?.run {
                        showErrorDialog(error)
                    }
                }
            },
        )

        viewModel.filterApplied.observe(
            viewLifecycleOwner,
            EventObserver<Unit> {
                // Only the colors are pushed here, while genders, regions and height are read back
                // from the results view model just for logging.
                outfitSearchResultViewModel.setColorPickers(
                    viewModel.tempSelectedTopColorPicker,
                    viewModel.tempSelectedBottomColorPicker,
                )
                // Every missing value becomes an empty string, so the condition string always
                // keeps all its keys.
                val sgid = outfitSearchResultViewModel.selectedGenders?.map { it.value }?.joinToString(",") ?: ""
                val frid = outfitSearchResultViewModel.selectedRegions?.joinToString(",") { it.regionCode() } ?: ""
                val fheight =
                    outfitSearchResultViewModel.selectedHeightRange?.metricLabel ?: ""
                val ftc = viewModel.tempSelectedTopColorPicker?.manualColorCode ?: ""
                val fbc = viewModel.tempSelectedBottomColorPicker?.manualColorCode ?: ""
                val keyword = outfitSearchResultViewModel.keyword
                analyticsHelper.logInteraction(
                    UserInteraction(
                        source = ubtScreenName,
                        actionOn = "Search_Color_Apply_Button",
                        condition = "st=1&fg=$sgid&fr=$frid&fh=$fheight&ftc=$ftc&fbc=$fbc&so=${outfitSearchResultViewModel.sorting.firebaseValue}&ke=$keyword",
                    ),
                )
                dismiss()
            },
        )
    }

    override fun initData() {
        ubtScreenName = "Search-Result-Outfit-ColorOptions"
        analyticsHelper.logInteraction(ScreenInteraction(ubtScreenName))
        // Clears the filter view model's state each time the dialog's data is initialized.
        viewModel.resetFilters()
    }
}
