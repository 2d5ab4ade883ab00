/*
 * A view model for the tips filter dialog that adds gender persistence, a brand list filtered by
 * region and an apply event on top of BaseFilterViewModel. restoreFilterSelection seeds it from
 * the parent's selection: it collapses kids/baby into the combined option, sets filterGender, then
 * rebuilds the brand list for the app region. applyFilter saves the chosen genders as a preference
 * and then emits filterApplied for the dialog. filterOutfitsCount recomputes through switchMap
 * each time a request is set on its trigger.
 */
package com.dorritor.circle.architecture.ui.tips.detail.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.widget.filter.AvailableFilterOption
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.feed.model.BrandType
import app.feed.model.BrandIds
import app.di.factory2.OutfitPreferenceRequest
import app.di.factory2.OutfitPreferenceUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.preference.usecase.GetOutfitGenders
import app.preference.usecase.SaveOutfitGenders
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel

class PostTipsFilterViewModel @Inject constructor(
    private val getOutfitFilterGendersPrefUseCase: GetOutfitGenders,
    private val saveOutfitFilterGendersPrefUseCase: SaveOutfitGenders,
    getFilterOutfitsCountUseCase: OutfitPreferenceUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val remoteConfigDataManager: RemoteConfigDataManager
) : BaseFilterViewModel(preferenceStorage, remoteConfigDataManager) {

    private val filterOutfitsCountTrigger = MutableLiveData<OutfitPreferenceRequest>()
    /**
     * switchMap drops the previous use-case source when a new request arrives. The !! means a null
     * request would throw.
     */
    val filterOutfitsCount = filterOutfitsCountTrigger.switchMap {
        getFilterOutfitsCountUseCase.invoke(it!!)
    }

    /**
     * Wrapped in Event so the dialog's EventObserver handles each apply once.
     */
    private val mutableFilterApplied = MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>> = mutableFilterApplied

    override fun applyButtonIsFullScreen(): Boolean = true

    override fun getFilterOutfitsCountAndUpdateClearButtonState() {
    }

    override fun availableFilterOption() = listOf(
        AvailableFilterOption.GENDER_FILTER_OPTION,
        AvailableFilterOption.BRAND_FILTER_OPTION
    )

    override fun applyFilter() {
        viewModelScope.launch {
            // genderList stays null when no gender is chosen. The event below is still emitted in
            // that case, so the dialog applies and dismisses anyway.
            var genderList: List<OutfitGender>? = null
            if (filterGender != null) {
                // 0 saves nothing; 5 saves kids and baby separately
                genderList =
                    when (filterGender!!.value) {
                        0 -> null
                        5 -> mutableListOf(
                            OutfitGender.KIDS,
                            OutfitGender.BABY
                        )
                        else -> listOf(filterGender!!)
                    }
            }
            // The event is set only after the save call returns, inside the same coroutine.
            genderList?.also { saveOutfitFilterGendersPrefUseCase(it) }
            mutableFilterApplied.value = Event(Unit)
        }
    }

    /**
     * Filter brand list by current app region
     */
    private fun updateBrandListByAppRegion() {
        // Each kept brand keeps its position in the full remote list as its index. If the region
        // matches brands 0 and 2, the kept indexes are 0 and 2, with a gap.
        var finalBrandList = mutableListOf<BrandType>()
        val appRegion = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
        remoteConfigDataManager.getBrandWithRegion().forEachIndexed { index, brand ->
            val brandType = BrandType(
                displayName = brand.displayName,
                value = brand.brandName,
                brandId = brand.brandId,
                index = index,
                userRegisteredBrandName = brand.userRegisteredBrandName.toMutableList<Any>()
            )
            // A brand is kept only if its region list includes the country code of the current app
            // region.
            if (brand.regions.contains(appRegion.locale.country)) {
                finalBrandList.add(brandType)
            }
        }
        // The "other" brand takes the next index after the regional brands. For example, three
        // matches give it index 3. The contains check relies on BrandType equality to avoid adding
        // it twice.
        if (needOtherBrand && !finalBrandList.contains(BrandIds.createOtherBrand(finalBrandList.size))) {
            finalBrandList.add(BrandIds.createOtherBrand(finalBrandList.size))
        }
        brandList = finalBrandList.toList()
        updateBrandList(availableBrandFilterButtons())
    }

    fun restoreFilterSelection(tagItemDetailSearchViewModel: TipsTagItemDetailSearchViewModel) {
        // Restore gender filter
        viewModelScope.launch {
            selectedGenderList.clear()
            // If either KIDS or BABY is present, the list becomes the single combined entry, and
            // any other genders in the parent list are dropped. So [KIDS, BABY] becomes
            // [KIDS_BABY], size 1, and filterGender is KIDS_BABY.
            if (tagItemDetailSearchViewModel.selectGender.contains(OutfitGender.KIDS)
                || tagItemDetailSearchViewModel.selectGender.contains(OutfitGender.BABY)
            ) {
                selectedGenderList.add(OutfitGender.KIDS_BABY)
            } else {
                selectedGenderList.addAll(tagItemDetailSearchViewModel.selectGender)
            }
            // With more than one selection, the gender defaults to the combined kids/baby
            // option; with none, no gender is set.
            filterGender = if (selectedGenderList.size == 1) {
                selectedGenderList[0]
            } else if (selectedGenderList.isEmpty()) {
                null
            } else {
                OutfitGender.KIDS_BABY
            }
            mutableFilterOutfitGenders.value = availableGenderFilterButtons()
            // Restore brand filter
            if (tagItemDetailSearchViewModel.selectedBrandList.isNotEmpty()) {
                selectedBrandList.clear()
                selectedBrandList.addAll(tagItemDetailSearchViewModel.selectedBrandList)
            }
            // Runs after the brand selection is restored, so the rebuilt buttons are produced with
            // the restored selection in place.
            updateBrandListByAppRegion()
            // This override is empty in this class, so no count request is made here.
            getFilterOutfitsCountAndUpdateClearButtonState()
        }
    }
}
