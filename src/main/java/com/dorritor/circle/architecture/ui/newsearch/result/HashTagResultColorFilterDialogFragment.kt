/*
 * A color-filter dialog for hashtag search results. It works with two view models: its own
 * OutfitColorFilterViewModel, made in createViewModel, and the parent fragment's
 * OutfitSearchResultViewModel, fetched from the parent's store so both screens share that state.
 * The filter view model reports a live result count, which drives the loading state, the count
 * text and the Apply button. When the filter is applied, the chosen colors are copied to the
 * parent view model, an analytics event is logged and the dialog closes.
 */
package com.dorritor.circle.architecture.ui.newsearch.result

import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.showErrorDialog
import app.support.setResultCountText
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.filter.ColorFilterViewModel
import outfit.search.filter.OutfitColorFilterViewModel
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.color.MultiColorFilterDialogFragment
import logging.Logger
import javax.inject.Inject

class HashTagResultColorFilterDialogFragment : MultiColorFilterDialogFragment() {
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var viewModel: OutfitColorFilterViewModel
  private lateinit var outfitSearchResultViewModel: OutfitSearchResultViewModel
  /**
   * Relies on createViewModel having already assigned viewModel. Filters are reset on each call,
   * so the dialog starts from a clean selection.
   */
  override fun initData() {
    ubtScreenName = "Search-Result-Hashtag-ColorOptions"
    analyticsHelper.logEvent(ScreenInteraction(ubtScreenName))
    viewModel.resetFilters()
  }

  override fun setupViews() {
    val parentFragment = this.requireParentFragment()
    // Uses the parent's viewModelStore, not this fragment's, so it gets the same instance the
    // parent holds.
    outfitSearchResultViewModel =
      ViewModelProvider(parentFragment.viewModelStore, viewModelFactory)[OutfitSearchResultViewModel::class.java]
    viewModel.applySearchResult(outfitSearchResultViewModel)
  }

  override fun bindObservers() {
    // A null count is treated as 0.
    viewModel.filterOutfitsCount.observe(viewLifecycleOwner, object : ResourceObserver<Int?>() {
      override fun onError(throwable: Throwable) {
        hideLoading()
        Logger.d(throwable)
        context?.run {
          showErrorDialog(throwable)
        }
      }

      override fun onSuccess(count: Int?) {
        hideLoading()
        setResultCountText(binding.resultLayout.content, count ?: 0)
        // The Apply button is enabled only when at least one outfit matches. For example, a count
        // of 0 or null disables it, and 3 enables it.
        binding.resultLayout.apply.isEnabled = (count ?: 0) > 0
      }

      override fun onLoading() {
        showLoading()
      }
    })
    // The temporary top and bottom pickers become the parent's selection only here, when the
    // filter is actually applied.
    viewModel.filterApplied.observe(
      viewLifecycleOwner,
      EventObserver<Unit> {
        with(outfitSearchResultViewModel) {
          setColorPickers(
            viewModel.tempSelectedTopColorPicker,
            viewModel.tempSelectedBottomColorPicker
          )
        }

        // Null selections become empty strings. For example, genders with values 1 and 2 give
        // "1,2".
        val selectedGenders =
          outfitSearchResultViewModel.selectedGenders?.joinToString(",") { it.value.toString() } ?: ""
        val selectedRegions =
          outfitSearchResultViewModel.selectedRegions?.joinToString(",") { it.regionCode() } ?: ""
        val selectedHeights = outfitSearchResultViewModel.selectedHeightRange?.metricLabel ?: ""
        val selectedTopColor = viewModel.tempSelectedTopColorPicker?.manualColorCode ?: ""
        val selectedBottomColor = viewModel.tempSelectedBottomColorPicker?.manualColorCode ?: ""
        val keyWord = outfitSearchResultViewModel.keyword

        // The condition string packs the parent's current filters, sorting and keyword together
        // with the new colors into one query-style value.
        analyticsHelper.logEvent(
          UserInteraction(
            source = ubtScreenName,
            actionOn = "Search_Color_Apply_Button",
            condition = "st=4&fg=$selectedGenders&fr=$selectedRegions&fh=$selectedHeights" +
                "&ftc=$selectedTopColor&fbc=$selectedBottomColor&so=${outfitSearchResultViewModel.sorting.firebaseValue}&ke=${keyWord}"
          )
        )
        // Closes the dialog only after the colors have been handed over and the event logged.
        dismiss()
      }
    )
  }

  /**
   * This is the only place viewModel is assigned. It is scoped to this fragment's own store,
   * separate from the parent's.
   */
  override fun createViewModel(): ColorFilterViewModel {
    viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(OutfitColorFilterViewModel::class.java)
    return viewModel
  }

  companion object
}
