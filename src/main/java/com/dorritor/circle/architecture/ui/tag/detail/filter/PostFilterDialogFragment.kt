/*
 * Runs the post filter dialog for gender and brand, keeping its own PostFilterViewModel while
 * sharing the search view model that lives in the parent fragment's store. initData reads the
 * lateinit viewModel, so it depends on initFilterViewModel having been called first. When the user
 * applies, the filterApplied event copies the dialog's selections into the shared search view
 * model, tracks the choice, updates the active-filter count, signals the parent and closes the
 * dialog. needOtherBrand is turned on while the dialog is set up and turned off on dismiss.
 */
package com.dorritor.circle.architecture.ui.tag.detail.filter

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.SnackbarHelper
import app.feed.model.CountResponse
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import logging.Logger
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel
import com.dorritor.circle.architecture.widget.filter.FilterDialogFragment

class PostFilterDialogFragment :
    FilterDialogFragment() {

    /**
     * Must be assigned before initFilterViewModel or initData runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PostFilterViewModel

    private lateinit var tagItemDetailSearchViewModel: TagItemDetailSearchViewModel

    override fun initData() {
        ubtScreenName = SCREEN_NAME
        analyticsHelper.track(ScreenInteraction(SCREEN_NAME))

        // Uses the parent fragment's store so this is the same instance the parent screen holds;
        // requireParentFragment throws if the dialog has no parent fragment.
        tagItemDetailSearchViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            viewModelFactory
        ).get(TagItemDetailSearchViewModel::class.java)

        // Set before initData so that the brand list built there gets the extra "other" brand
        // entry.
        viewModel.needOtherBrand = true

        viewModel.initData(tagItemDetailSearchViewModel)
    }

    override fun initFilterViewModel(): BaseFilterViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory)
            .get(PostFilterViewModel::class.java)
            .also {
                viewModel = it
            }
    }

    override fun bindObservers() {
        viewModel.filterOutfitsCount.observe(viewLifecycleOwner, object : ResourceObserver<CountResponse>() {
            override fun onSuccess(data: CountResponse) {
                hideLoading()
                val outfitsCount = data.resultCount
                binding.mResults.titleText.text = outfitsCount.toString()
            }

            // After the fragment detaches, context is null and the snackbar is skipped; the
            // loading state is still cleared.
            override fun onError(throwable: Throwable) {
                hideLoading()
                Logger.d(throwable)
                context?.let {
                    SnackbarHelper.showErrorSnackbar(it, throwable, binding.mRoot)
                }
            }

            override fun onLoading() {
                showLoading()
            }
        })

        // Both lists in the search view model are replaced rather than merged, so brands or
        // genders that were deselected in the dialog are dropped.
        viewModel.filterApplied.observe(viewLifecycleOwner, EventObserver {
            tagItemDetailSearchViewModel.selectGender.apply {
                clear()
                addAll(viewModel.selectedGenderList)
            }
            tagItemDetailSearchViewModel.selectedBrandList.apply {
                clear()
                addAll(viewModel.selectedBrandList)
            }
            var selectGenderParam = ""
            // Only the first gender is sent. For example, a first entry of KIDS_BABY becomes the
            // KIDS and BABY values joined by a comma, and an empty list gives an empty parameter.
            when {
                tagItemDetailSearchViewModel.selectGender.isEmpty() -> selectGenderParam = ""
                tagItemDetailSearchViewModel.selectGender[0] == OutfitGender.KIDS_BABY -> selectGenderParam =
                    "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
                else -> selectGenderParam =
                    "${tagItemDetailSearchViewModel.selectGender[0].value}"
            }

            // Builds a condition such as "fg=<gender>&fb=<code1>,<code2>", with brand codes taken
            // from getCode.
            val builder = StringBuffer().append("fg=$selectGenderParam&")
                .append("fb=${viewModel.selectedBrandList.joinToString(",") { it.getCode() }}")
            analyticsHelper.track(
                UserInteraction(
                    actionOn = ubtScreenName,
                    objectId = FILTER_APPLY_BUTTON,
                    condition = builder.toString()
                )
            )
            // The badge count is the number of genders plus the number of brands, so one gender
            // and two brands give 3.
            val genderCount = tagItemDetailSearchViewModel.selectGender.size
            tagItemDetailSearchViewModel.filterCountChange(genderCount + tagItemDetailSearchViewModel.selectedBrandList.size)
            tagItemDetailSearchViewModel.filterAppliedEvents()

            dismiss()
        })
    }

    override fun getMeasurementSystem(): Int = -1

    override fun getClearFilterButtonFirebaseName(): String = FILTER_CLEAR_BUTTON

    override fun getCloseFilterButtonFirebaseName(): String = FILTER_CLOSE_BUTTON

    /**
     * Reset before the base dismiss handling, so a later setup only gets the "other" brand if
     * initData sets the flag again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.needOtherBrand = false
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance() = PostFilterDialogFragment()

        const val SCREEN_NAME = "SelectItem-Filter"
        const val FILTER_CLOSE_BUTTON = "Filter_Close_Button"
        const val FILTER_CLEAR_BUTTON = "Filter_Clear_Button"
        const val FILTER_APPLY_BUTTON = "Filter_Apply_Button"
    }
}
