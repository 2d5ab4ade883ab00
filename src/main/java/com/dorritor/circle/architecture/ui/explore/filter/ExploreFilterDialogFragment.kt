/*
 * Backs the filter dialog for the For You feed: it seeds its own ExploreFilterViewModel from the
 * selections held by the activity-scoped MainActivityViewModel, shows a live result count on the
 * apply button and, once the user applies, writes the edited selections back. Three ViewModel
 * scopes meet here: the dialog's own store, the parent fragment's store (shared with the For You
 * screen) and the activity's store. initData assigns mForYouViewModel and mainActivityViewModel,
 * and the filterApplied handler dereferences both lateinit fields, so it must not run before
 * initData. On apply, the handler logs an analytics event, copies each selection into the activity
 * view model, clears the For You data only when regions changed, asks For You to apply and
 * dismisses.
 */
package com.dorritor.circle.architecture.ui.explore.filter

import com.dorritor.circle.data.model.Brand
import com.dorritor.circle.architecture.data.entities.HeightRange
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel
import com.dorritor.circle.architecture.widget.filter.FilterDialogFragment
import app.extensions.replaceUnitName
import javax.inject.Inject
import logging.Logger
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.data.entities.FilterOutfitsCountEntity
import com.dorritor.circle.architecture.common.EventObserver
import observer.ResultObserver
import app.deeplink.SnackbarHelper
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

class ExploreFilterDialogFragment : FilterDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ExploreFilterViewModel
    private lateinit var mForYouViewModel: ForYouViewModel

    private lateinit var mainActivityViewModel: MainActivityViewModel

    override fun initFilterViewModel(): BaseFilterViewModel {
        // Scoped to this dialog's own store, so in-progress edits live only as long as the dialog;
        // initData and the filterApplied handler both read the viewModel field assigned here.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(ExploreFilterViewModel::class.java)
        return viewModel
    }

    override fun initData() {
        // Kept in ubtScreenName so the apply event below reports this same screen as its source.
        val screenName = "ForYou-Filter"
        ubtScreenName = screenName
        analyticsHelper.trackEvent(ScreenInteraction(screenName = screenName))

        // Uses the parent fragment's store, so this is the same ForYouViewModel instance the
        // hosting screen uses, and clearData/applyFilter act on that feed; requireParentFragment
        // throws if the dialog has no parent fragment.
        mForYouViewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory).get(ForYouViewModel::class.java)

        mainActivityViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(MainActivityViewModel::class.java)

        binding.mResults.setEnabled(true)

        // Copies the activity's current selections into the dialog view model inside a coroutine,
        // so the lists fill in after this call returns.
        viewModel.loadFromMainActivity(mainActivityViewModel)
    }

    override fun bindObservers() {
        // Loading shows the spinner and success writes resultCount into the apply button's title;
        // on error the snackbar is shown only while the fragment still has a context.
        viewModel.filterOutfitsCount.observe(
            viewLifecycleOwner,
            object : ResultObserver<FilterOutfitsCountEntity>() {
                override fun onError(throwable: Throwable) {
                    hideLoading()
                    Logger.d(throwable)
                    context?.let {
                        SnackbarHelper.showError(it, throwable, binding.root)
                    }
                }

                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(data: FilterOutfitsCountEntity) {
                    hideLoading()
                    val resultCount = data.resultCount
                    binding.mResults.titleText.text = resultCount.toString()
                }
            }
        )

        viewModel.filterApplied.observe(
            viewLifecycleOwner,
            EventObserver {
                // Each list is flattened to a comma-joined string, e.g. regions with codes US and
                // JP become "US,JP"; a null height range gives an empty fh value.
                val regionsValueTracking = viewModel.selectedRegionList.joinToString(",") { it.regionCode() }
                val currentHeightRangeMetricLabelTracking =
                    viewModel.selectedHeightRange?.metricLabel?.replaceUnitName("cm", "") ?: ""
                val brandsValueTracking = viewModel.selectedBrandList.joinToString(",") { it.value }
                val topColorValueTracking = viewModel.selectedTopColorCodeList.joinToString(",")
                val bottomColorValueTracking = viewModel.selectedBottomColorCodeList.joinToString(",")
                val unitValueTracking = getMeasurementSystem().toString()
                // With only those two regions chosen and no user loaded this yields
                // "fr=US,JP&fb=&fh=&ftc=&fbc=&unit=-1"; values are inserted as they are, without
                // encoding.
                val eventParameters =
                    "fr=$regionsValueTracking&fb=$brandsValueTracking&fh=$currentHeightRangeMetricLabelTracking&ftc=$topColorValueTracking" +
                        "&fbc=$bottomColorValueTracking&unit=$unitValueTracking"
                analyticsHelper.trackEvent(
                    UserInteraction(
                        source = ubtScreenName,
                        actionOn = "Search_Filter_Apply_Button",
                        condition = eventParameters
                    )
                )
                // Cleared then refilled rather than merged, so genders the user deselected are
                // removed from the activity's list too.
                mainActivityViewModel.selectedGenderList.clear()
                mainActivityViewModel.selectedGenderList.addAll(viewModel.selectedGenderList)

                // Compared before the copy below overwrites the activity's region list; moving
                // this after the copy would always report no change, so the For You paging would never
                // restart.
                val regionListChanged = viewModel.selectedRegionList != mainActivityViewModel.selectedRegionList
                if (regionListChanged) {
                    mForYouViewModel.clearData()
                }

                mainActivityViewModel.selectedRegionList.clear()
                mainActivityViewModel.selectedRegionList.addAll(viewModel.selectedRegionList)

                // Assigned as a new list of new Brand objects built from brandId, value and
                // displayName, instead of being changed in place like the other lists.
                mainActivityViewModel.selectedBrandList =
                    viewModel.selectedBrandList.map { Brand(it.brandId, it.value, it.displayName) }

                mainActivityViewModel.selectedTopColorCodeList.clear()
                mainActivityViewModel.selectedTopColorCodeList.addAll(viewModel.selectedTopColorCodeList)

                mainActivityViewModel.selectedBottomColorCodeList.clear()
                mainActivityViewModel.selectedBottomColorCodeList.addAll(viewModel.selectedBottomColorCodeList)
                // A null dialog height clears the activity's height; otherwise a new HeightRange
                // is created from min, max and isSelected.
                mainActivityViewModel.selectedHeightRange =
                    viewModel.selectedHeightRange?.let { HeightRange(it.min, it.max, it.isSelected) }

                // Called only after every selection has been copied into mainActivityViewModel, so
                // those copies are complete when For You is told to apply.
                mForYouViewModel.applyFilter()

                dismiss()
            }
        )
    }

    /**
     * Looks up MainActivityViewModel again instead of using the field, so it works even before
     * initData assigns it; returns -1 when there is no user or the user's unit is null.
     */
    override fun getMeasurementSystem(): Int {
        return ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(MainActivityViewModel::class.java).user.value?.unit
            ?: -1
    }

    companion object {
        /**
         * Creates a new instance of the ExploreFilterDialogFragment
         */
        fun newInstance(): ExploreFilterDialogFragment {
            return ExploreFilterDialogFragment()
        }
    }
}
