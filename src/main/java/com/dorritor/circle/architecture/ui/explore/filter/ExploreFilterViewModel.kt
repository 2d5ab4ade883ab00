/*
 * Holds the state behind the explore filter dialog, on top of the selection lists that
 * BaseFilterViewModel provides. loadFromMainActivity seeds those lists: gender from the saved
 * preference, and region, height, brand and colours from the activity view model. It then rebuilds
 * the option lists so they reflect what is selected. applyFilter saves the gender choice and then
 * emits a filterApplied Event, which the dialog turns into writing the selections back. The result
 * count is a switchMap over a trigger, so the count use case runs once for each new parameter set
 * on that trigger.
 */
package com.dorritor.circle.architecture.ui.explore.filter

import app.feed.model.BrandType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.widget.filter.AvailableFilterOption
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel
import com.dorritor.circle.architecture.domain.common.invoke
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.data.entities.FilterOutfitsCountEntity
import com.dorritor.circle.architecture.domain.usecases.outfit.GetFilterOutfitsCountParam
import com.dorritor.circle.architecture.domain.usecases.outfit.GetFilterOutfitsCountUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.SaveOutfitFilterGendersPrefUseCase

class ExploreFilterViewModel(
    private val getOutfitFilterGendersPrefUseCase: GetOutfitFilterGendersPrefUseCase,
    private val saveOutfitFilterGendersPrefUseCase: SaveOutfitFilterGendersPrefUseCase,
    getFilterOutfitsCountUseCase: GetFilterOutfitsCountUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val remoteConfigDataManager: RemoteConfigDataManager
) : BaseFilterViewModel(preferenceStorage, remoteConfigDataManager) {
    private val filterOutfitsCountTrigger = MutableLiveData<GetFilterOutfitsCountParam>()
    /**
     * switchMap drops the previous source whenever a new param arrives, so observers only get
     * Resources for the latest request; a null param would throw at the !!.
     */
    val filterOutfitsCount: LiveData<Resource<FilterOutfitsCountEntity>> = filterOutfitsCountTrigger.switchMap {
        getFilterOutfitsCountUseCase(it!!)
    }
    override fun getFilterOutfitsCountAndUpdateClearButtonState() {
        // No-op for the explore filter.
    }

    override fun applyButtonIsFullScreen(): Boolean = true

    /**
     * Decides which filter sections this dialog offers; gender is not among them and is handled
     * through its saved preference instead.
     */
    override fun availableFilterOption(): List<AvailableFilterOption> {
        return listOf(
            AvailableFilterOption.REGION_FILTER_OPTION,
            AvailableFilterOption.HEIGHT_FILTER_OPTION,
            AvailableFilterOption.BRAND_FILTER_OPTION,
            AvailableFilterOption.TOP_COLOR_FILTER_OPTION,
            AvailableFilterOption.BOTTOM_COLOR_FILTER_OPTION
        )
    }

    /**
     * A new Event is posted each time the filter is applied, and the dialog's observer reacts by
     * copying the selections and dismissing.
     */
    private val filterAppliedTrigger = MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>> = filterAppliedTrigger

    fun loadFromMainActivity(mainActivityViewModel: MainActivityViewModel) {
        viewModelScope.launch {
            // Any result other than Success leaves the gender selection as it was.
            when (val genderRes = getOutfitFilterGendersPrefUseCase()) {
                is Success<List<OutfitGender>> -> {
                    selectedGenderList.addAll(genderRes.data.orEmpty())
                    // Worked cases: no genders gives null, [KIDS] gives KIDS, and two or more,
                    // e.g. [KIDS, BABY], collapse to KIDS_BABY.
                    filterGender =
                        when {
                            selectedGenderList.isEmpty() -> null
                            selectedGenderList.size == 1 -> selectedGenderList[0]
                            else -> OutfitGender.KIDS_BABY
                        }
                }
                else -> {}
            }

            // Regions are always replaced by the activity's list, even when that list is empty,
            // before updateRegionList rebuilds the region options.
            selectedRegionList.clear()
            selectedRegionList.addAll(mainActivityViewModel.selectedRegionList)
            updateRegionList()

            // Copied into the feed model's HeightRange only when the activity has one; otherwise
            // the base class's height value is left as it was.
            mainActivityViewModel.selectedHeightRange?.let {
                selectedHeightRange = app.feed.model.HeightRange(it.min, it.max, it.isSelected)
            }
            // Rebuilt from the remote config's brands, keeping those whose brandId matches an id
            // in the activity's list; ids missing from the config are dropped.
            if (mainActivityViewModel.selectedBrandList.isNotEmpty()) {
                selectedBrandList.clear()
                // the config's brands as updateBrandList builds them (its index included, which it matches on)
                selectedBrandList.addAll(remoteConfigDataManager.getBrandWithRegion().mapIndexed { index, item ->
                    BrandType(item.displayName, item.brandName, item.brandId, index, item.userRegisteredBrandName.toMutableList<Any>())
                }.filter { brand -> mainActivityViewModel.selectedBrandList.any { it.id == brand.brandId } })
            }

            // The colour lists are overwritten only when the activity has colours, so an empty
            // activity list leaves the current selection untouched.
            if (mainActivityViewModel.selectedTopColorCodeList.isNotEmpty()) {
                selectedTopColorCodeList.clear()
                selectedTopColorCodeList.addAll(mainActivityViewModel.selectedTopColorCodeList)
            }

            if (mainActivityViewModel.selectedBottomColorCodeList.isNotEmpty()) {
                selectedBottomColorCodeList.clear()
                selectedBottomColorCodeList.addAll(mainActivityViewModel.selectedBottomColorCodeList)
            }

            // These run after all selections are set, so the option lists are built from the final
            // selection.
            updateHeightRangeList()
            updateBrandList()
            updateTopColorList()
            getFilterOutfitsCountAndUpdateClearButtonState()
        }
    }

    override fun applyFilter() {
        viewModelScope.launch {
            // Traced by filterGender.value: 0 maps to null, so nothing is saved and the old
            // preference stays; 5 is saved as [KIDS, BABY]; any other value is saved as that
            // single gender.
            val genders = if (filterGender != null) {
                when (filterGender!!.value) {
                    0 -> null
                    5 -> arrayListOf(OutfitGender.KIDS, OutfitGender.BABY)
                    else -> listOf(filterGender!!)
                }
            } else {
                null
            }
            genders?.let {
                saveOutfitFilterGendersPrefUseCase(it)
            }

            // Set only after the save call returns, and on the coroutine started from
            // viewModelScope, so the dialog hears about the apply after the preference write.
            filterAppliedTrigger.value = Event(Unit)
        }
    }
}
