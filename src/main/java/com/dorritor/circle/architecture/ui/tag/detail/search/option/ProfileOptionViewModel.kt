/*
 * Holds the filter state behind a profile option screen: gender and brand buttons, each published
 * as a LiveData list of FilterButtonModel. updateBrandListByAppRegion builds brandList from remote
 * config, filtered by the stored app region, and maps it to buttons marked against
 * selectedBrandList. Gender buttons arrive through updateMutableFilterOutfitGenders. Click
 * handlers copy the current list and replace one element, so they do nothing until a list has been
 * published. applyClickEvent wraps the chosen brands in an Event.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.option

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.model.BrandType
import app.feed.model.getKidsBabyGenderFilters
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.widget.filter.FilterButtonModel

class ProfileOptionViewModel constructor(
    private val preferenceStorage: RenleriaPreferences,
    private val remoteConfigDataManager: RemoteConfigDataManager
) : ViewModel() {

    private val _mutableFilterOutfitGenders = MutableLiveData<List<FilterButtonModel>>()

    val filterOutfitGenders: LiveData<List<FilterButtonModel>?> = _mutableFilterOutfitGenders

    private val mutableFilterBrands = MutableLiveData<List<FilterButtonModel>?>()
    val filterBrands: LiveData<List<FilterButtonModel>?> = mutableFilterBrands

    /**
     * Read only when brand buttons are built, to mark each brand as selected, so it must hold the
     * selections before updateBrandListByAppRegion runs.
     */
    var selectedBrandList: MutableList<BrandType> = mutableListOf()

    private val _applyClickEvent = MutableLiveData<Event<MutableList<BrandType>>>()
    val applyClickEvent: MutableLiveData<Event<MutableList<BrandType>>> = _applyClickEvent

    /**
     * Holds the brands offered in the current region, in remote-config order, and is replaced as a
     * whole by updateBrandListByAppRegion.
     */
    var brandList: List<BrandType> = emptyList()

    fun availableGenderFilterButtons(selectedList: List<OutfitGender>): List<FilterButtonModel> =
        getKidsBabyGenderFilters().map {
            with(selectedList) {
                val status = when (it) {
                    // KIDS_BABY counts as selected if it was chosen directly or if both BABY and
                    // KIDS are present. For example, [BABY, KIDS] selects KIDS_BABY, but [BABY]
                    // alone does not.
                    OutfitGender.KIDS_BABY -> contains(OutfitGender.KIDS_BABY) ||
                        (contains(OutfitGender.BABY) && contains(OutfitGender.KIDS))
                    else -> contains(it)
                }
                FilterButtonModel(
                    it.value.toLong(),
                    labelRes = it.stringResId,
                    isSelected = status,
                    data = it
                )
        } }

    private fun availableBrandFilterButtons(): List<FilterButtonModel> = brandList.map {
        FilterButtonModel(
            id = it.value.hashCode().toLong(),
            label = it.displayName,
            isSelected = selectedBrandList.contains(it),
            data = it
        )
    }

    private fun updateBrandList(newDataSet: List<FilterButtonModel>) {
        mutableFilterBrands.value = newDataSet
    }

    fun updateBrandListByAppRegion() {
        val brandTypeArr = mutableListOf<BrandType>()
        val currentRegion = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
        remoteConfigDataManager.getBrandWithRegion()
            .forEachIndexed { index, brandData ->
                val brandType = BrandType(
                    displayName = brandData.displayName,
                    value = brandData.brandName,
                    index = index,
                    brandId = brandData.brandId
                )
                // A brand is kept only if its regions include the current region's country code.
                // The index still counts over the whole remote list, so the third remote brand
                // keeps index 2 even when earlier brands are dropped.
                if (brandData.regions.contains(currentRegion.locale.country)) {
                    brandTypeArr.add(brandType)
                }
            }
        brandList = brandTypeArr.toList()
        updateBrandList(availableBrandFilterButtons())
    }

    fun applyClickEvent(selectedList: MutableList<BrandType>) {
        _applyClickEvent.value = Event(selectedList)
    }

    fun updateBrandSelectedStatus(brandFilterButton: FilterButtonModel) {
        var brandList = mutableFilterBrands.value
        // A click that comes before the brand list is first published is ignored.
        if (brandList != null) {
            brandList = brandList.toMutableList()
            // The new state is the opposite of the clicked button's own isSelected. The button
            // must equal an element of the current list for indexOf to find it.
            val brandIndex = brandList.indexOf(brandFilterButton)
            val updatedButton = brandList[brandIndex].copy(isSelected = !brandFilterButton.isSelected)
            // Removing and reinserting at the same index keeps the button order, and assigning the
            // copied list hands observers a new list instance.
            brandList.removeAt(brandIndex)
            brandList.add(brandIndex, updatedButton)
            mutableFilterBrands.value = brandList
        }
    }

    fun updateMutableFilterOutfitGenders(data: List<FilterButtonModel>) {
        _mutableFilterOutfitGenders.value = data
    }

    // Toggles the first selected gender and the clicked one, looking both up in the current list
    fun updateOutfitGenderSelectedStatus(outfitGenderFilterButton: FilterButtonModel) {
        val genderList = _mutableFilterOutfitGenders.value
        if (genderList != null) {
            val newGenderList = genderList.toMutableList()
            val selectedDeselect = newGenderList.toMutableList().firstOrNull { it.isSelected }
            selectedDeselect?.let {
                // Indexes taken from genderList also fit newGenderList, because the copy has the
                // same order and size.
                val index = genderList.indexOf(it)
                val updated = genderList[index].copy(isSelected = !it.isSelected)
                newGenderList.removeAt(index)
                newGenderList.add(index, updated)
            }
            val genderIndex = genderList.indexOf(outfitGenderFilterButton)
            val updated = genderList[genderIndex].copy(isSelected = !outfitGenderFilterButton.isSelected)
            newGenderList.removeAt(genderIndex)
            newGenderList.add(genderIndex, updated)
            // postValue hands the new list to observers asynchronously on the main thread, whereas
            // the other updates here assign value directly.
            _mutableFilterOutfitGenders.postValue(newGenderList)
        }
    }

}
