/*
 * Backs the post filter dialog: it seeds its gender and brand selections from the search view
 * model, builds the brand choices for the current app region, and on apply saves the gender
 * preference before emitting a one-shot event. The outfit count is exposed through a switchMap
 * over a request LiveData, so each posted request reruns the count use case. initData and
 * applyFilter each run their work in viewModelScope, so they are cancelled when the view model is
 * cleared.
 */
package com.dorritor.circle.architecture.ui.tag.detail.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.feed.model.BrandIds
import app.feed.model.BrandType
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.preference.usecase.GetOutfitGenders
import app.preference.usecase.SaveOutfitGenders
import app.di.factory2.OutfitPreferenceRequest
import app.di.factory2.OutfitPreferenceUseCase
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel
import com.dorritor.circle.architecture.widget.filter.AvailableFilterOption
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel
import kotlinx.coroutines.launch

class PostFilterViewModel constructor(
    private val getOutfitFilterGendersPrefUseCase: GetOutfitGenders,
    private val saveOutfitFilterGendersPrefUseCase: SaveOutfitGenders,
    getFilterOutfitsCountUseCase: OutfitPreferenceUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val remoteConfigDataManager: RemoteConfigDataManager
) : BaseFilterViewModel(preferenceStorage, remoteConfigDataManager) {
    /** Get Filter Outfit Count  */
    private val getFilterOutfitsCountAction =
        MutableLiveData<OutfitPreferenceRequest>()

    /** Get Outfit Count  */
    val filterOutfitsCount =
        getFilterOutfitsCountAction.switchMap { request ->
            getFilterOutfitsCountUseCase(request!!)
        }

    /**
     * Live data for filter applied event.
     */
    private val mutableFilterApplied =
        MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>>
        get() = mutableFilterApplied

    override fun getFilterOutfitsCountAndUpdateClearButtonState() {

    }

    override fun applyButtonIsFullScreen(): Boolean = true

    /**
     * The event is emitted even when nothing is saved, that is when filterGender is null or its
     * value is 0, so the dialog still applies and closes.
     */
    override fun applyFilter() {
        viewModelScope.launch {
            var selectFilterOutfitGenders: MutableList<OutfitGender>? = null

            filterGender?.let { filterOutfitGender ->
                when (filterOutfitGender.value) {
                    // Value 0 saves no gender preference
                    0 -> {}
                    // Value 5 is saved as both kids and baby
                    5 -> {
                        // The combined choice is stored as the two separate genders, KIDS then
                        // BABY.
                        selectFilterOutfitGenders = kotlin.collections.ArrayList()
                        selectFilterOutfitGenders!!.add(OutfitGender.KIDS)
                        selectFilterOutfitGenders!!.add(OutfitGender.BABY)
                    }
                    else -> {
                        selectFilterOutfitGenders = mutableListOf(filterOutfitGender)
                    }
                }

                if (selectFilterOutfitGenders != null) {
                    saveOutfitFilterGendersPrefUseCase(selectFilterOutfitGenders!!)
                }
            }

            // Set inside the same coroutine, so observers only see the event after the save call
            // has returned.
            mutableFilterApplied.value = Event(Unit)
        }
    }

    override fun availableFilterOption(): List<AvailableFilterOption> =
        listOf(
            AvailableFilterOption.GENDER_FILTER_OPTION,
            AvailableFilterOption.BRAND_FILTER_OPTION
        )

    /**
     * Converts the search view model's state into this dialog's state, then refreshes the gender
     * buttons, the brand list and the count hook in that order.
     */
    fun initData(tagItemDetailSearchViewModel: TagItemDetailSearchViewModel) {
        viewModelScope.launch {
            selectedGenderList.clear()
            // Any KIDS or BABY entry collapses the selection to a single KIDS_BABY. For example,
            // [KIDS, BABY] becomes [KIDS_BABY], and filterGender is then KIDS_BABY.
            if (tagItemDetailSearchViewModel.selectGender.contains(OutfitGender.KIDS) || tagItemDetailSearchViewModel.selectGender.contains(
                    OutfitGender.BABY)) {
                selectedGenderList.add(OutfitGender.KIDS_BABY)
            } else {
                selectedGenderList.addAll(tagItemDetailSearchViewModel.selectGender)
            }

            // More than one selection defaults the filter to KIDS_BABY; with none, no gender is set.
            filterGender =
                if (selectedGenderList.size == 1) selectedGenderList[0]
                else if (selectedGenderList.isEmpty()) null else OutfitGender.KIDS_BABY
            mutableFilterOutfitGenders.value = availableGenderFilterButtons()

            // With no brands selected in search, the dialog's current brand selection is kept
            // rather than cleared.
            if (tagItemDetailSearchViewModel.selectedBrandList.isNotEmpty()) {
                selectedBrandList.clear()
                selectedBrandList.addAll(tagItemDetailSearchViewModel.selectedBrandList)
            }

            updateBrandListByAppRegion()
            getFilterOutfitsCountAndUpdateClearButtonState()
        }
    }

    private fun updateBrandListByAppRegion() {
        // A remote config entry is kept only if its regions contain the app region's country. Its
        // index is its position in the full remote list, so if only entries 0 and 2 match, they
        // keep indexes 0 and 2.
        var brandList = mutableListOf<BrandType>()
        val regionType = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
        for ((index, brandRegion) in remoteConfigDataManager.getBrandWithRegion().withIndex()) {
            val selectableBrand = BrandType(
                displayName = brandRegion.displayName,
                value = brandRegion.brandName,
                brandId = brandRegion.brandId,
                index = index,
                userRegisteredBrandName = brandRegion.userRegisteredBrandName.toMutableList<Any>()
            )
            if (brandRegion.regions.contains(regionType.locale.country)) {
                brandList.add(selectableBrand)
            }
        }
        // The "other" entry is created with the filtered list's size, so three regional brands
        // give createOtherBrand(3). The contains check relies on BrandType equality to avoid
        // adding it twice.
        if (this.needOtherBrand && !brandList.contains(BrandIds.createOtherBrand(brandList.size))) {
            brandList.add(BrandIds.createOtherBrand(brandList.size))
        }
        // Stored as a read-only copy; the filter buttons are rebuilt from it right after.
        this.brandList = brandList.toList()
        this.updateBrandList(availableBrandFilterButtons())
    }
}
