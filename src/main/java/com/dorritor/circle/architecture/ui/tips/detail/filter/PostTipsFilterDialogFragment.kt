/*
 * A dialog for picking gender and brand filters for a tips item-detail search. It keeps its own
 * filter view model and also reads and writes a second view model that is shared with the parent
 * fragment. initData takes the parent's current selection and restores it into the dialog's view
 * model. When the filterApplied event fires, the dialog copies the selection back to the parent,
 * logs it, updates the parent's filter count and dismisses. initFilterViewModel has to run before
 * initData and bindObservers, because both read the lateinit viewModel.
 */
package com.dorritor.circle.architecture.ui.tips.detail.filter

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel
import com.dorritor.circle.architecture.widget.filter.FilterDialogFragment
import app.deeplink.SnackbarHelper
import javax.inject.Inject
import logging.Logger
import app.feed.model.CountResponse
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

class PostTipsFilterDialogFragment : FilterDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PostTipsFilterViewModel
    private lateinit var tagItemDetailSearchViewModel: TipsTagItemDetailSearchViewModel

    override fun initFilterViewModel(): BaseFilterViewModel {
        // Scoped to the dialog's own store, so this view model lives only as long as the dialog,
        // unlike the shared one obtained in initData.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(PostTipsFilterViewModel::class.java)
        return viewModel
    }

    override fun initData() {
        ubtScreenName = "SelectItem-Filter"
        analyticsHelper.trackEvent(ScreenInteraction("SelectItem-Filter"))

        // shared with the parent fragment
        tagItemDetailSearchViewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory)
            .get(TipsTagItemDetailSearchViewModel::class.java)

        // Set before restoreFilterSelection, because the brand list it rebuilds appends the
        // "other" brand only while this flag is true; onDismiss turns the flag off again.
        viewModel.needOtherBrand = true
        binding.mResults.titleText.visibility = android.view.View.VISIBLE

        viewModel.restoreFilterSelection(tagItemDetailSearchViewModel)
    }

    override fun bindObservers() {
        viewModel.filterOutfitsCount.observe(
            viewLifecycleOwner,
            object : ResourceObserver<CountResponse>() {
                override fun onLoading() {
                    showLoading()
                }

                // The count goes into the title text, which initData made visible.
                override fun onSuccess(data: CountResponse) {
                    hideLoading()
                    val resultCount = data.resultCount
                    binding.mResults.titleText.text = resultCount.toString()
                }

                override fun onError(throwable: Throwable) {
                    hideLoading()
                    Logger.d(throwable)
                    // The context check skips the snackbar if the fragment is no longer attached
                    // when the error arrives.
                    context?.let { SnackbarHelper.showErrorSnackbar(it, throwable, binding.mRoot) }
                }
            }
        )
        viewModel.filterApplied.observe(
            viewLifecycleOwner,
            EventObserver {
                applyFilterAndDismiss()
            }
        )
    }

    private fun applyFilterAndDismiss() {
        // apply to parent fragment view model
        tagItemDetailSearchViewModel.selectGender.clear()
        tagItemDetailSearchViewModel.selectGender.addAll(viewModel.selectedGenderList)

        tagItemDetailSearchViewModel.selectedBrandList.clear()
        tagItemDetailSearchViewModel.selectedBrandList.addAll(viewModel.selectedBrandList)

        val genderFilter: String
        val buffer = StringBuffer()
        // Only the first gender goes into the analytics string, and the combined kids/baby option
        // is logged as both values, e.g. "fg=<kids>,<baby>&fb=brandA,brandB". With no gender
        // selected the string becomes "fg=&fb=...".
        if (tagItemDetailSearchViewModel.selectGender.isEmpty()) {
            genderFilter = ""
        } else {
            genderFilter =
                if (tagItemDetailSearchViewModel.selectGender[0] == OutfitGender.KIDS_BABY) {
                    OutfitGender.KIDS.value.toString() + "," + OutfitGender.BABY.value
                } else {
                    tagItemDetailSearchViewModel.selectGender[0].value.toString()
                }
        }
        buffer.append("fg=" + genderFilter + "&")
        buffer.append("fb=" + viewModel.selectedBrandList.joinToString(",") { it.value })

        analyticsHelper.trackEvent(
            UserInteraction(
                actionOn = ubtScreenName, objectId = "Filter_Apply_Button", condition = buffer.toString()
            )
        )
        // Genders and brands are counted together. With the combined kids/baby entry plus two
        // brands the count is 1 + 2 = 3, because the combined option is copied as a single entry.
        tagItemDetailSearchViewModel.filterCountChange(
            tagItemDetailSearchViewModel.selectGender.size + tagItemDetailSearchViewModel.selectedBrandList.size
        )

        // Fired only after the lists are copied, so the parent sees the new selection. Dismiss
        // comes last.
        tagItemDetailSearchViewModel.filterAppliedEvents()
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reset before the base dismiss runs.
        viewModel.needOtherBrand = false
        super.onDismiss(dialog)
    }

    override fun getMeasurementSystem(): Int = -1

    override fun getClearFilterButtonFirebaseName(): String = "Filter_Clear_Button"

    override fun getCloseFilterButtonFirebaseName(): String = "Filter_Close_Button"

    companion object {
        fun newInstance(): PostTipsFilterDialogFragment = PostTipsFilterDialogFragment()
    }
}
