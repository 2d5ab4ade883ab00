/*
 * Holds the shared selection state and LiveData for a filter panel covering gender, region, height
 * range, brand, and top and bottom colour. Subclasses decide which options are shown
 * (availableFilterOption), whether the apply button is full screen, how outfit counts are fetched
 * and how the filter is applied. Selections live in plain mutable fields and lists. The update and
 * available methods turn those selections into FilterButtonModel, HeightRange or ColorPickerModel
 * lists and publish them through LiveData for the view. Remote config has to be loaded first:
 * initHeightRangeRemoteConfig before updateHeightRangeList, and updateTopColorList before the
 * colour pickers, or those lists come out empty.
 */
package com.dorritor.circle.architecture.widget.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.region4.RegionUtils
import app.feed.model.BrandIds
import app.feed.model.BrandType
import app.feed.model.HeightRange
import app.feed.model.HeightRangeUtils
import com.dorritor.circle.architecture.data.entities.allOutfitGendersKidsBaby
import app.feed.model.HeightRangeEntry
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.ui.setting.measurement.HeightRangeType
import com.dorritor.circle.ui.setting.region.RegionType

/**
 * Base for the filter view models; HeaderClickListener clicks from section headers are forwarded
 * through titleClick.
 */
@Suppress("PropertyName", "Unchecked_cast", "DEPRECATION")
abstract class BaseFilterViewModel(
    private val preferenceStorage: PreferenceStorage,
    private val remoteConfigDataManager: RemoteConfigDataManager,
) : ViewModel(), HeaderClickListener {

    // GENDER
    var filterGender: OutfitGender? = null
    /**
     * resolveTargetGender reads element 0 as the active gender, and resetFilter seeds
     * OutfitGender.ALL here when the gender option is available.
     */
    val selectedGenderList: MutableList<OutfitGender> = mutableListOf()

    // REGION
    val selectedRegionList: MutableList<RegionType> = mutableListOf()

    // COLOR
    var tempSelectedTopColorPicker: ColorPickerModel? = null
    var tempSelectedBottomColorPicker: ColorPickerModel? = null
    /**
     * Stays null until updateTopColorList loads the colour config, so both picker builders return
     * an empty list before then.
     */
    private var colorPickerModels: List<ColorPickerModel>? = null
    val selectedTopColorCodeList: ArrayList<String> = arrayListOf()
    val selectedBottomColorCodeList: ArrayList<String> = arrayListOf()

    // HEIGHT
    var selectedHeightRange: HeightRange? = null
    /**
     * Metric labels of the chosen height entries; updateFilterHeightStatus marks a range selected
     * when its metricLabel is in this list, so repeated labels do not change the result.
     */
    val selectedHeightRangeStrings: MutableList<String> = mutableListOf()
    /**
     * Last height list published by updateHeightRangeList or updateFilterHeightStatus, used by
     * isSelectedHeightRangeContained.
     */
    var tempHeightRanges: List<HeightRange> = listOf()
    var tempRegionRanges: List<RegionType> = listOf()

    // BRAND
    var needOtherBrand = false
    val selectedBrandList: MutableList<BrandType> = mutableListOf()
    /**
     * Source list for availableBrandFilterButtons; replaced by availableAllBrandFilterButtons and,
     * in some cases, by updateBrandList.
     */
    var brandList: List<BrandType> = listOf()

    private val mutableFilterHeightRanges = MutableLiveData<List<HeightRange>>()
    val filterHeightRanges: LiveData<List<HeightRange>> = mutableFilterHeightRanges

    protected val mutableFilterOutfitGenders = MutableLiveData<List<FilterButtonModel>>()
    val filterOutfitGenders: LiveData<List<FilterButtonModel>> = mutableFilterOutfitGenders

    protected val mutableFilterOutfitRegions = MutableLiveData<List<FilterButtonModel>>()
    val filterOutfitRegions: LiveData<List<FilterButtonModel>> = mutableFilterOutfitRegions

    /**
     * Wrapped in Event so the reset-button state is delivered per emission rather than as plain
     * sticky state.
     */
    private val mutableIsEnableResetButton = MutableLiveData<Event<Boolean>>()
    val isEnableResetButton: LiveData<Event<Boolean>> = mutableIsEnableResetButton

    private val _titleClick = MutableLiveData<Int>()
    val titleClick = _titleClick

    protected val mutableTopColorPickersLiveData: MutableLiveData<List<ColorPickerModel>> =
        MutableLiveData<List<ColorPickerModel>>()
    val topColorPickersLiveData: LiveData<List<ColorPickerModel>> =
        mutableTopColorPickersLiveData


    protected val mutableBottomColorPickersLiveData: MutableLiveData<List<ColorPickerModel>> =
        MutableLiveData<List<ColorPickerModel>>()
    val bottomColorPickersLiveData: LiveData<List<ColorPickerModel>> =
        mutableBottomColorPickersLiveData

    private val mutableFilterBrands = MutableLiveData<List<FilterButtonModel>>()
    val filterBrands: LiveData<List<FilterButtonModel>> = mutableFilterBrands

    private val heightRangeRemoteConfig: MutableLiveData<List<HeightRangeEntry>> =
        MutableLiveData()
    val heightRangeRemoteConfigLiveData: LiveData<List<HeightRangeEntry>> = heightRangeRemoteConfig

    abstract fun applyButtonIsFullScreen(): Boolean
    abstract fun availableFilterOption(): List<AvailableFilterOption>
    abstract fun getFilterOutfitsCountAndUpdateClearButtonState()
    abstract fun applyFilter()

    // These flags track the expanded/collapsed state of each filter section.
    var genderExpandFlag = true
    var heightExpandFlag = true
    var regionExpandFlag = true
    var brandExpandFlag = true
    var topColorExpandFlag = true
    var bottomColorExpandFlag = true

    /**
     * The else-if chain stops at the first enabled option that has a selection. For example, if
     * gender is offered with an empty list and one region is selected, the region branch sets
     * true. A gender list holding only ALL still counts as non-empty.
     */
    fun checkResetButtonStatus() {
        var defaultData = false
        if (availableFilterOption().contains(AvailableFilterOption.GENDER_FILTER_OPTION) &&
            !selectedGenderList.isEmpty()
        ) {
            defaultData = true
        } else if (availableFilterOption().contains(AvailableFilterOption.REGION_FILTER_OPTION) &&
            !selectedRegionList.isEmpty()
        ) {
            defaultData = true
        } else if (availableFilterOption().contains(AvailableFilterOption.HEIGHT_FILTER_OPTION) &&
            selectedHeightRange != null
        ) {
            defaultData = true
        } else if (availableFilterOption().contains(AvailableFilterOption.BRAND_FILTER_OPTION) &&
            !selectedBrandList.isEmpty()
        ) {
            defaultData = true
        } else if (availableFilterOption().contains(AvailableFilterOption.TOP_COLOR_FILTER_OPTION) &&
            !selectedTopColorCodeList.isEmpty()
        ) {
            defaultData = true
        } else if (availableFilterOption().contains(AvailableFilterOption.BOTTOM_COLOR_FILTER_OPTION) &&
            !selectedBottomColorCodeList.isEmpty()
        ) {
            defaultData = true
        }
        if (defaultData) {
            mutableIsEnableResetButton.value = (Event(true))
        } else {
            mutableIsEnableResetButton.value = (Event(false))
        }
    }

    /**
     * Loads height range entries for the given measurement system; getHeightRangesForGender reads
     * them, so this must run before updateHeightRangeList.
     */
    fun initHeightRangeRemoteConfig(measurementSystem: Int) {
        heightRangeRemoteConfig.value = remoteConfigDataManager.getHeightRangeConfig(
            measurementSystem
        )
    }

    /**
     * Clears every selection and republishes every list. Most lists go out with postValue, which
     * is delivered later, while the height list is set synchronously by updateHeightRangeList. The
     * subclass refresh runs last, after the selection state is already reset.
     */
    fun resetFilter() {
        selectedBrandList.clear()
        selectedHeightRange = null
        selectedHeightRangeStrings.clear()
        // Seeds the label of the (0, 0) placeholder entry, the same one updateHeightRangeList puts
        // at index 0, so updateFilterHeightStatus shows that entry as selected.
        selectedHeightRangeStrings.add(HeightRange(0, 0, true).metricLabel)
        selectedGenderList.clear()
        selectedRegionList.clear()

        // DEFAULT VALUE
        tempSelectedTopColorPicker = null
        tempSelectedBottomColorPicker = null
        selectedTopColorCodeList.clear()
        selectedBottomColorCodeList.clear()

        mutableTopColorPickersLiveData.postValue(createTopColorPickerModels())
        mutableBottomColorPickersLiveData.postValue(createBottomColorPickerModels())
        //BRAND VALUE
        if (availableFilterOption().contains(AvailableFilterOption.REGION_FILTER_OPTION)) {
            mutableFilterBrands.postValue(availableAllBrandFilterButtons())
        } else {
            mutableFilterBrands.postValue(availableBrandFilterButtons())
        }

        if (availableFilterOption().contains(AvailableFilterOption.GENDER_FILTER_OPTION)) {
            selectedGenderList.add(OutfitGender.ALL)
        }

        mutableFilterOutfitGenders.postValue(availableGenderFilterButtons())
        mutableFilterOutfitRegions.postValue(availableRegionFilterButtons())
        updateHeightRangeList()
        getFilterOutfitsCountAndUpdateClearButtonState()
    }

    /**
     * Builds the height list for the resolved gender, marks the entry whose metricLabel matches
     * the selection (ignoring case), puts a placeholder at the front, publishes the list, and
     * drops a selection the new list no longer holds.
     */
    fun updateHeightRangeList() {
        val targetGender = resolveTargetGender()
        val ranges = getHeightRangesForGender(targetGender).toMutableList()

        // Mark the ranges matching the current selection
        ranges.forEach { range ->
            range.isSelected = selectedHeightRange?.metricLabel.equals(
                range.metricLabel,
                ignoreCase = true
            )
        }

        // The (0, 0) placeholder is selected only when no real range is chosen, and it always sits
        // at index 0.
        val mfpDisableItem = HeightRange(0, 0, selectedHeightRange == null)
        ranges.add(0, mfpDisableItem)

        // With no labels and no range, the placeholder label is recorded; otherwise the selected
        // range's label, if any, is appended.
        if (selectedHeightRangeStrings.isEmpty() && selectedHeightRange == null) {
            selectedHeightRangeStrings.add(mfpDisableItem.metricLabel)
        } else {
            selectedHeightRange?.let { it.metricLabel.also(selectedHeightRangeStrings::add) }
        }

        mutableFilterHeightRanges.value = ranges
        tempHeightRanges = ranges

        // Compares by min and max against the list just built. For example, a range kept from
        // another gender that is missing here is cleared. With no selection, the null min never
        // equals an Int, so the field simply stays null.
        if (!isSelectedHeightRangeContained()) {
            selectedHeightRange = null
        }
    }

    /**
     * Missing remote config is passed on as an empty entry list.
     */
    private fun getHeightRangesForGender(gender: OutfitGender): List<HeightRange> {
        val apiHeightRanges = heightRangeRemoteConfig.value ?: emptyList()
        return HeightRangeUtils.buildHeightRangeList(
            heightRangeList = apiHeightRanges,
            type = HeightRangeType.FILTER_RANGE,
            gender = gender
        )
    }

    /**
     * An explicit filterGender wins, and one whose value is 5 is replaced by KIDS_BABY. Otherwise
     * the first selected gender is used, or ALL when nothing is selected.
     */
    private fun resolveTargetGender(): OutfitGender {
        val currentGender = filterGender
        return if (currentGender != null) {
            if (currentGender.value == 5) OutfitGender.KIDS_BABY else currentGender
        } else {
            if (selectedGenderList.isEmpty()) OutfitGender.ALL else selectedGenderList[0]
        }
    }

    /**
     * Matches on min and max only, not on label or isSelected.
     */
    protected fun isSelectedHeightRangeContained(): Boolean {
        return tempHeightRanges.any {
            it.min == selectedHeightRange?.min && it.max == selectedHeightRange?.max
        }
    }

    override fun titleClick(position: Int) {
        _titleClick.value = position
    }

    /**
     * Button ids come from the hash of the brand value, and selection is checked through BrandType
     * equality with selectedBrandList.
     */
    fun availableBrandFilterButtons(): List<FilterButtonModel> {
        return brandList.map {
            FilterButtonModel(
                id = it.value.hashCode().toLong(),
                label = it.displayName,
                isSelected = selectedBrandList.contains(it),
                data = it
            )
        }
    }

    /**
     * Removes repeated remote entries by brandId, displayName and brand name. Each kept brand gets
     * its position in the new list as index, so indices run 0 to n-1. For example, entries A, A, B
     * give A at 0 and B at 1, and the optional other brand then gets 2.
     */
    fun availableAllBrandFilterButtons(): List<FilterButtonModel> {
        val newBrandList = mutableListOf<BrandType>()
        remoteConfigDataManager.getBrandWithRegion().forEach {
            if (!newBrandList.any { brand ->
                brand.brandId == it.brandId &&
                    brand.displayName == it.displayName &&
                    brand.value == it.brandName
                }
            ) {
                newBrandList.add(
                    BrandType(
                        it.displayName,
                        it.brandName,
                        it.brandId,
                        newBrandList.size,
                        it.userRegisteredBrandName.toMutableList<Any>()
                    )
                )
            }
        }
        if (needOtherBrand && !newBrandList.contains(BrandIds.createOtherBrand(newBrandList.size))) {
            newBrandList.add(BrandIds.createOtherBrand(newBrandList.size))
        }
        // Replaces brandList as a side effect, so later availableBrandFilterButtons calls use this
        // list.
        brandList = newBrandList.toList()

        return brandList.map {
            FilterButtonModel(
                id = it.value.hashCode().toLong(),
                label = it.displayName,
                isSelected = selectedBrandList.contains(it),
                data = it
            )
        }
    }

    /**
     * Rebuilds the candidate brands from the region context and keeps only the selected brands
     * still among them. With no region selected and a full-screen apply button, the candidates are
     * the current selections and the full list is posted. With no region and no full-screen
     * button, the candidates are brands listed for the app's current region. With regions
     * selected, they are brands available in any selected region.
     */
    fun updateBrandList() {
        val brandListTemp = mutableListOf<BrandType>()
        if (selectedRegionList.isEmpty()) {
            if (applyButtonIsFullScreen()) {
                brandListTemp.addAll(selectedBrandList)
                mutableFilterBrands.postValue(availableAllBrandFilterButtons())
            } else {
                val currentRegionCode = preferenceStorage.currentAppRegion
                val currentRegionCountry = RegionUtils.findRegionByCode(currentRegionCode)
                // Here index is the position in the raw remote list, not a deduplicated position.
                remoteConfigDataManager.getBrandWithRegion().forEachIndexed { index, item ->
                    val brand = BrandType(
                        item.displayName,
                        item.brandName,
                        item.brandId,
                        index,
                        item.userRegisteredBrandName.toMutableList<Any>()
                    )
                    item.regions.map { region ->
                        if (region == currentRegionCountry.regionCode()) {
                            brandListTemp.add(brand)
                        }
                    }
                }
            }
        } else {
            remoteConfigDataManager.getBrandWithRegion().forEachIndexed { index, item ->
                val brand = BrandType(
                    item.displayName,
                    item.brandName,
                    item.brandId,
                    index,
                    item.userRegisteredBrandName.toMutableList<Any>()
                )
                // The break adds a brand once even when several selected regions contain it.
                for (i in 0 until selectedRegionList.size) {
                    if (item.regions.contains(selectedRegionList[i].locale.country)) {
                        brandListTemp.add(brand)
                        break
                    }
                }
            }
        }

        // Kept selections are matched by index, not by equality, so index must identify the same
        // brand in both lists.
        val intersectBrandList = brandListTemp.mapNotNull { item ->
            selectedBrandList.firstOrNull { it.index == item.index }
        }
        selectedBrandList.clear()
        selectedBrandList.addAll(intersectBrandList)
        // In the full-screen case with no region, brandList stays as
        // availableAllBrandFilterButtons just set it.
        if (selectedRegionList.isNotEmpty() || !applyButtonIsFullScreen()) {
            brandList = brandListTemp.toList()
        }
        mutableFilterBrands.value = availableBrandFilterButtons()
    }

    fun updateBrandList(list: List<FilterButtonModel>) {
        mutableFilterBrands.value = list
    }

    /**
     * Recomputes isSelected on copies of the published height entries from
     * selectedHeightRangeStrings, then stores and posts the new list.
     */
    fun updateFilterHeightStatus() {
        val newFilterList = mutableFilterHeightRanges.value?.toMutableList()
        newFilterList?.let {
            it.forEachIndexed { index, model ->
                if (selectedHeightRangeStrings.contains(model.metricLabel)) {
                    newFilterList[index] = newFilterList[index].copy(isSelected = true)
                } else {
                    newFilterList[index] = newFilterList[index].copy(isSelected = false)
                }
            }
            tempHeightRanges = newFilterList
            mutableFilterHeightRanges.postValue(newFilterList)
        }
    }

    /**
     * Multi-select toggle: only the clicked brand's flag is inverted, found through
     * FilterButtonModel equality.
     */
    fun updateBrandSelectedStatus(brandFilterButton: FilterButtonModel) {
        val filterBrands = mutableFilterBrands.value ?: return
        val newFilterList = filterBrands.toMutableList()
        val index = filterBrands.indexOf(brandFilterButton)
        val model = filterBrands[index]
        newFilterList[index] = model.copy(isSelected = !brandFilterButton.isSelected)
        mutableFilterBrands.value = newFilterList
    }

    // OutfitGender Start
    fun updateOutfitGenderSelectedStatus(outfitGenderFilterButton: FilterButtonModel) {
        val currentFilter = mutableFilterOutfitGenders.value ?: return
        val newFilterList = currentFilter.toMutableList()

        val selectedItem = newFilterList.firstOrNull { it.isSelected }
        selectedItem?.let { selectedModel ->
            val selectedIndex = currentFilter.indexOf(selectedModel)
            newFilterList[selectedIndex] = currentFilter[selectedIndex].copy(isSelected = !selectedModel.isSelected)
        }

        val clickedIndex = currentFilter.indexOf(outfitGenderFilterButton)
        val selectedModel = currentFilter[clickedIndex]
        newFilterList[clickedIndex] = selectedModel.copy(isSelected = !outfitGenderFilterButton.isSelected)

        mutableFilterOutfitGenders.postValue(newFilterList)
    }

    /**
     * The KIDS_BABY button counts as selected when KIDS_BABY is chosen, or when both BABY and KIDS
     * are chosen; the button id is the gender value.
     */
    fun availableGenderFilterButtons(): List<FilterButtonModel> =
        allOutfitGendersKidsBaby().map {
            val selected = when (it) {
                OutfitGender.KIDS_BABY -> {
                    selectedGenderList.contains(OutfitGender.KIDS_BABY) ||
                        (selectedGenderList.contains(OutfitGender.BABY) && selectedGenderList.contains(
                            OutfitGender.KIDS
                        ))
                }

                else -> selectedGenderList.contains(it)
            }
            FilterButtonModel(
                id = it.value.toLong(),
                labelRes = it.stringResId,
                isSelected = selected,
                data = it
            )
        }
    // OutfitGender End

    // Region Start
    fun updateRegionSelectedStatus(regionFilterButton: FilterButtonModel) {
        val currentFilter = mutableFilterOutfitRegions.value ?: return
        val newFilterList = currentFilter.toMutableList()
        val index = currentFilter.indexOf(regionFilterButton)
        if (index == -1) {
            mutableFilterOutfitRegions.postValue(newFilterList)
            return
        }
        val selectedModel = currentFilter[index]
        newFilterList[index] = selectedModel.copy(isSelected = !regionFilterButton.isSelected)
        mutableFilterOutfitRegions.postValue(newFilterList)
    }

    /**
     * Same buttons as availableRegionFilterButtons, but also stores the sorted regions and sets
     * the value synchronously.
     */
    fun updateRegionList() {
        val regions = RegionUtils.getSortedRegions()
        tempRegionRanges = regions
        mutableFilterOutfitRegions.value = regions.map {
            FilterButtonModel(
                id = it.locale.hashCode().toLong(),
                labelRes = it.wordingRes,
                isSelected = selectedRegionList.contains(it),
                data = it
            )
        }
    }

    fun availableRegionFilterButtons(): List<FilterButtonModel> {
        return RegionUtils.getSortedRegions().map {
            FilterButtonModel(
                id = it.locale.hashCode().toLong(),
                labelRes = it.wordingRes,
                isSelected = selectedRegionList.contains(it),
                data = it
            )
        }
    }
    // Region End

    // Color Start
    fun updateTopColorPickerSelectedStatus() {
        val currentFilter = mutableTopColorPickersLiveData.value ?: return
        val newFilterList = currentFilter.toMutableList()

        currentFilter.forEachIndexed { index, model ->
            newFilterList[index] =
                currentFilter[index].copy(isSelected = selectedTopColorCodeList.contains(model.manualColorCode))
        }

        mutableTopColorPickersLiveData.value = newFilterList
    }

    /**
     * Bottom counterpart of the method above, using selectedBottomColorCodeList.
     */
    fun updateBottomColorPickerSelectedStatus() {
        val currentFilter = mutableBottomColorPickersLiveData.value ?: return
        val newFilterList = currentFilter.toMutableList()

        currentFilter.forEachIndexed { index, model ->
            newFilterList[index] =
                currentFilter[index].copy(isSelected = selectedBottomColorCodeList.contains(model.manualColorCode))
        }

        mutableBottomColorPickersLiveData.value = newFilterList
    }


    /**
     * Loads the colour config once for both top and bottom pickers and publishes both, with flags
     * taken from the current code lists.
     */
    fun updateTopColorList() {
        colorPickerModels = remoteConfigDataManager.getColorsConfig()
        mutableTopColorPickersLiveData.value = createTopColorPickerModels()
        mutableBottomColorPickersLiveData.value = createBottomColorPickerModels()
    }

    /**
     * Returns an empty list while the colour config has not been loaded.
     */
    private fun createTopColorPickerModels(): List<ColorPickerModel> {
        return colorPickerModels?.map {
            it.copy(isSelected = selectedTopColorCodeList.contains(it.manualColorCode))
        } ?: listOf()
    }

    private fun createBottomColorPickerModels(): List<ColorPickerModel> {
        return colorPickerModels?.map {
            it.copy(isSelected = selectedBottomColorCodeList.contains(it.manualColorCode))
        } ?: listOf()
    }
}
