/*
 * Holds the shared state behind an outfit filter screen for gender, height range, region, brand
 * and top and bottom colors, leaving subclasses to say which options a screen offers, how results
 * are counted and how a filter is applied. Each option keeps its choices in plain mutable lists or
 * nullable fields, and a matching LiveData carries button or picker models derived from them for
 * the view. Toggle methods put a copy of the tapped model, with its flag flipped, into a new list,
 * while the update methods rebuild models from the selection lists and remote config. Until
 * initHeightRangeRemoteConfig and updateTopColorList have run, the height list holds only its all
 * entry and the color lists are empty, and resetFilter clears the selection lists, rebuilds every
 * list and asks the subclass for a new count.
 */
package com.dorritor.circle.architecture.widget.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.BrandType
import com.dorritor.circle.architecture.data.entities.HeightRange
import com.dorritor.circle.architecture.data.entities.HeightRangeRemoteConfig
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.allOutfitGendersKidsBaby
import com.dorritor.circle.architecture.data.entities.generateHeightRangeListByFilter
import com.dorritor.circle.architecture.data.entities.getOtherBrand
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.ui.match.ColorPickerModel
import com.dorritor.circle.ui.setting.measurement.HeightRangeType
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.setting.region.availableCountries
import com.dorritor.circle.ui.setting.region.findRegionTypeByRegionCode

/**
 * Subclasses define availableFilterOption, which gates the reset, brand and gender handling here,
 * and applyButtonIsFullScreen, which picks the brand source in updateBrandList when no region is
 * chosen.
 */
abstract class FilterViewModel(
    private val preferenceStorage: SharedPreferenceStorage,
    private val remoteConfigDataManager: RemoteConfigDataManager
) : ViewModel() {

    /**
     * When true, availableAllBrandFilterButtons appends the brand from getOtherBrand, built with
     * the current list size, unless an equal brand is already present.
     */
    var needOtherBrand = false

    /**
     * Sets the value synchronously, so it must be called on the main thread; observers read it
     * through the titleClick property that shares the name.
     */
    fun titleClick(titleStringResId: Int) {
        _titleClick.value = titleStringResId
    }

    // 紀錄 section 群組是展開還是收合
    var genderExpandFlag = true
    var heightExpandFlag = true
    var regionExpandFlag = true
    var brandExpandFlag = true
    var topColorExpandFlag = true
    var bottomColorExpandFlag = true

    abstract fun availableFilterOption(): List<AvailableFilterOption>

    abstract fun getFilterOutfitsCountAndUpdateClearButtonState()

    abstract fun applyFilter()
    abstract fun applyButtonIsFullScreen(): Boolean

    //Filter Gender
    val selectedGenderList: MutableList<OutfitGender> = mutableListOf()
    /**
     * When set, this gender decides the height ranges in updateHeightRangeList ahead of
     * selectedGenderList; resetFilter leaves it unchanged.
     */
    var filterGender: OutfitGender? = null

    //Filter Region
    val selectedRegionList: MutableList<RegionType> = mutableListOf()

    //Filter Heigh Range
    var selectedHeightRange: HeightRange? = null

    // filter top color
    val selectedTopColorCodeList = ArrayList<String>()
    var tempSelectedTopColorPicker: ColorPickerModel? = null
    val selectedBottomColorCodeList = ArrayList<String>()
    var tempSelectedBottomColorPicker: ColorPickerModel? = null

    /**
     * Null until updateTopColorList reads the colors config; both picker builders return an empty
     * list while it is null.
     */
    private var colorPickerModels: List<ColorPickerModel>? = null

    // Filter Brand
    val selectedBrandList: MutableList<BrandType> = mutableListOf()

    // Temp Data
    var tempHeightRanges: List<HeightRange> = listOf()
    var tempRegionRanges: List<RegionType> = listOf()

    //Update Status
    val selectedHeightRangeStrings = mutableListOf<String>()

    private val _titleClick = MutableLiveData<Int>()
    val titleClick: MutableLiveData<Int> = _titleClick

    private val mutableFilterHeightRanges = MutableLiveData<List<HeightRange>>()
    val filterHeightRanges: LiveData<List<HeightRange>> = mutableFilterHeightRanges

    protected val mutableFilterOutfitGenders = MutableLiveData<List<FilterButtonModel<OutfitGender>>>()
    val filterOutfitGenders: LiveData<List<FilterButtonModel<OutfitGender>>> = mutableFilterOutfitGenders

    protected val mutableFilterOutfitRegions = MutableLiveData<List<FilterButtonModel<RegionType>>>()
    val filterOutfitRegions: LiveData<List<FilterButtonModel<RegionType>>> = mutableFilterOutfitRegions

    private val mutableIsEnableResetButton = MutableLiveData<Event<Boolean>>()
    val isEnableResetButton: LiveData<Event<Boolean>> = mutableIsEnableResetButton

    protected val mutableTopColorPickersLiveData = MutableLiveData<List<ColorPickerModel>>()
    val topColorPickersLiveData: LiveData<List<ColorPickerModel>> = mutableTopColorPickersLiveData
    protected val mutableBottomColorPickersLiveData = MutableLiveData<List<ColorPickerModel>>()
    val bottomColorPickersLiveData: LiveData<List<ColorPickerModel>> = mutableBottomColorPickersLiveData

    private val mutableFilterBrands = MutableLiveData<List<FilterButtonModel<BrandType>>>()
    val filterBrands: LiveData<List<FilterButtonModel<BrandType>>> = mutableFilterBrands

    /**
     * Read by mergeOutfitGendersHeightRange; while it is unset, the height list holds only the all
     * entry.
     */
    private val heightRangeRemoteConfig = MutableLiveData<List<HeightRangeRemoteConfig>>()
    val heightRangeRemoteConfigLiveData: LiveData<List<HeightRangeRemoteConfig>> =
        heightRangeRemoteConfig

    /**
     * Brands behind the brand buttons; updateBrandList and availableAllBrandFilterButtons replace
     * it, and availableBrandFilterButtons maps it to buttons.
     */
    var brandList: List<BrandType> = listOf()

    /**
     * The unit is passed unchanged to the config lookup; call this before updateHeightRangeList,
     * which reads the stored value.
     */
    fun initHeightRangeRemoteConfig(unit: Int) {
        heightRangeRemoteConfig.value = remoteConfigDataManager.getHeightRangeConfig(unit)
    }

    /**
     * Gives single choice: the first selected button is flipped off, then the tapped button is
     * flipped from its own isSelected. Tapping the selected button A sets it to false twice,
     * leaving none selected; tapping B while A is selected leaves only B selected. The tapped
     * button must equal an element of the current list for indexOf to find it. The result is
     * posted, so value still holds the old list right after this call.
     */
    fun updateOutfitGenderSelectedStatus(outfitGenderFilterButton: FilterButtonModel<OutfitGender>) {
        mutableFilterOutfitGenders.value?.let { genderFilterButtonList ->
            val nextFilter = genderFilterButtonList.toMutableList()
            val selectedFilterButton =
                genderFilterButtonList.toMutableList().find { it.isSelected }
            selectedFilterButton?.let { filterPreviousSelected ->
                val index = genderFilterButtonList.indexOf(filterPreviousSelected)
                val filterUnSelected =
                    genderFilterButtonList[index].copy(isSelected = !filterPreviousSelected.isSelected)
                nextFilter.removeAt(index)
                nextFilter.add(index, filterUnSelected)
            }

            val index = genderFilterButtonList.indexOf(outfitGenderFilterButton)
            val filterUnSelected =
                genderFilterButtonList[index].copy(isSelected = !outfitGenderFilterButton.isSelected)
            nextFilter.removeAt(index)
            nextFilter.add(index, filterUnSelected)
            mutableFilterOutfitGenders.postValue(nextFilter)
        }
    }

    /**
     * Rebuilds region buttons from availableCountries, marking each selected when
     * selectedRegionList contains it; ids come from the locale hash, as in
     * availableRegionFilterButtons.
     */
    fun updateRegionList() {
        tempRegionRanges = availableCountries()
        mutableFilterOutfitRegions.value =
            tempRegionRanges.map {

                FilterButtonModel(
                    id = it.locale.hashCode().toLong(),
                    wordingRes = it.wordingRes,
                    isSelected = selectedRegionList.contains(it),
                    model = it
                )
            }
    }

    /**
     * Flips only the tapped button, so several regions can be on at once; it does not touch
     * selectedRegionList, and the new list is posted rather than set.
     */
    fun updateRegionSelectedStatus(regionFilterButton: FilterButtonModel<RegionType>) {
        mutableFilterOutfitRegions.value?.let { regionFilterButtonList ->
            val nextFilter = regionFilterButtonList.toMutableList()
            val index = regionFilterButtonList.indexOf(regionFilterButton)
            val filterUnSelected =
                regionFilterButtonList[index].copy(isSelected = !regionFilterButton.isSelected)
            nextFilter.removeAt(index)
            nextFilter.add(index, filterUnSelected)
            mutableFilterOutfitRegions.postValue(nextFilter)
        }
    }

    /**
     * Marks each range selected exactly when its rangString is in selectedHeightRangeStrings, so
     * more than one range can show as selected, and stores the result in tempHeightRanges as well.
     * Does nothing until updateHeightRangeList has set a list.
     */
    fun updateFilterHeightStatus() {
        mutableFilterHeightRanges.value?.let { rangList ->
            val newRangList = rangList.toMutableList()
            rangList.forEachIndexed { index, range ->
                if (selectedHeightRangeStrings.contains(range.rangString)) {
                    val changeHeightRange = rangList[index].copy(isSelected = true)
                    newRangList.removeAt(index)
                    newRangList.add(index, changeHeightRange)
                } else {
                    val changeHeightRange = rangList[index].copy(isSelected = false)
                    newRangList.removeAt(index)
                    newRangList.add(index, changeHeightRange)
                }
            }
            tempHeightRanges = newRangList
            mutableFilterHeightRanges.postValue(newRangList)
        }
    }

    fun updateHeightRangeList() {
        // filterGender wins when set, with a value of 5 mapped to KIDS_BABY; otherwise the first
        // selected gender is used, or ALL when none is selected.
        val selectedGender = filterGender?.let {
            val gender = if (it.value == 5) OutfitGender.KIDS_BABY else it
            gender ?: OutfitGender.ALL
        } ?: if (selectedGenderList.isEmpty()) {
            OutfitGender.ALL
        } else {
            selectedGenderList[0]
        }

        // Flags are written onto the generated HeightRange objects, matching rangString without
        // regard to case; with no selected range, no generated entry is flagged.
        val newList = mergeOutfitGendersHeightRange(selectedGender).map {
            it.isSelected = selectedHeightRange?.rangString.equals(it.rangString, true)
            it
        }.toMutableList()
        // The all entry, with min and max 0, always goes first and is selected only when no
        // specific range is chosen.
        val allHeightRange = HeightRange(0, 0, selectedHeightRange == null)
        newList.add(0, allHeightRange)

        // 初始狀態
        if (selectedHeightRangeStrings.isEmpty() && selectedHeightRange == null) {
            // Strings are only appended here, never removed; updateFilterHeightStatus later flags
            // every range whose string is listed.
            selectedHeightRangeStrings.add(allHeightRange.rangString)
        } else {
            selectedHeightRange?.also { selectedHeightRangeStrings.add(it.rangString) }
        }

        mutableFilterHeightRanges.value = newList
        tempHeightRanges = newList

        // Runs after tempHeightRanges holds the new list, so a range chosen under another gender
        // that has no entry with equal min and max here is dropped.
        if (!isSelectedHeightRangeContained()) {
            selectedHeightRange = null
        }
    }

    /**
     * 假設現在選中了一個 height => H100-109
     * 當使用者切換到其他 gender 時，H100-109 不存在了
     * 相關的處理我們需要在這裡做
     */
    protected fun isSelectedHeightRangeContained(): Boolean {
        // 進入這裡的時候，tempHeightRanges 已經是新的資料，
        // 此時可以確定是否選中的 h100-109 是否存在
        selectedHeightRange?.also { selectedHeightRange ->
            tempHeightRanges.forEach {
                // Ranges match on min and max only, not on rangString; with no selected range the
                // loop is skipped and the result is false.
                if (it.min == selectedHeightRange.min && it.max == selectedHeightRange.max) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Reads the colors config into colorPickerModels and rebuilds both the top and bottom pickers
     * from it, with flags taken from the current code lists.
     */
    fun updateTopColorList() {
        colorPickerModels = remoteConfigDataManager.colorsConfig
        mutableTopColorPickersLiveData.value = createInitTopColorPickerModels()
        mutableBottomColorPickersLiveData.value = createInitBottomColorPickerModels()
    }

    /**
     * Recomputes every top picker's flag from selectedTopColorCodeList by manualColorCode and sets
     * it synchronously; the bottom version below works the same way with its own list.
     */
    fun updateTopColorPickerSelectedStatus() {
        mutableTopColorPickersLiveData.value?.let { topColorPickerList ->
            val nextFilter = topColorPickerList.toMutableList()
            topColorPickerList.forEachIndexed { index, colorPickerModel ->
                val filterUpDate = topColorPickerList[index].copy(
                    isSelected = selectedTopColorCodeList.contains(colorPickerModel.manualColorCode)
                )
                nextFilter.removeAt(index)
                nextFilter.add(index, filterUpDate)
            }
            mutableTopColorPickersLiveData.value = nextFilter
        }
    }

    fun updateBottomColorPickerSelectedStatus() {
        mutableBottomColorPickersLiveData.value?.let { bottomColorPickerList ->
            val nextFilter = bottomColorPickerList.toMutableList()
            bottomColorPickerList.forEachIndexed { index, colorPickerModel ->
                val filterUpDate = bottomColorPickerList[index].copy(
                    isSelected = selectedBottomColorCodeList.contains(colorPickerModel.manualColorCode)
                )
                nextFilter.removeAt(index)
                nextFilter.add(index, filterUpDate)
            }
            mutableBottomColorPickersLiveData.value = nextFilter
        }
    }

    /**
     * Rebuilds brandList for the current region choice and keeps only earlier selections that are
     * still offered. With no region chosen, a full-screen screen keeps just the selected brands,
     * while other screens take every brand listed for the app region from preferences; with
     * regions chosen, a brand is taken once if any chosen region's country is in its regions.
     */
    fun updateBrandList() {
        // step1:
        // 拿到當前全部 brand list，沒有什麼排列組合要處理的
        val newBrandList = mutableListOf<BrandType>()

        // 還沒有地區篩選器時
        if (selectedRegionList.isEmpty()) {
            // brandList ends as the kept selections here, but the full list from
            // availableAllBrandFilterButtons is posted, and LiveData delivers a posted value after
            // the synchronous set at the end of this method, so observers end up with every brand.
            if (applyButtonIsFullScreen()) {
                // 場景，全品牌界面，沒有地區篩選器
                newBrandList.addAll(selectedBrandList)
                // 展示全球品牌
                mutableFilterBrands.postValue(availableAllBrandFilterButtons())
            } else {
                // 場景，有品牌顏色尺寸的界面，也沒有地區的篩選器
                // 沒有地區篩選器，直接拿到 preferenceStorage 裡設置的地區數據
                val currentRegionType = findRegionTypeByRegionCode(preferenceStorage.currentAppRegion)
                // index is the brand's position in the remote list, which step 2 uses to match
                // earlier selections.
                remoteConfigDataManager.getBrandWithRegion().forEachIndexed { index, brandWithRegionResponse ->
                     val brand = BrandType(
                         brandWithRegionResponse.displayName,
                         brandWithRegionResponse.brandName,
                         brandWithRegionResponse.brandId,
                         index = index,
                         userRegisteredBrandName = brandWithRegionResponse.userRegisteredBrandName
                     )
                    // A brand is added once for each of its region codes that equals the app
                    // region's code.
                    brandWithRegionResponse.regions.map { regionCode ->
                        if (regionCode == currentRegionType.regionCode()) {
                            newBrandList.add(brand)
                        }
                    }
                }
            }
        } else {
            // step1:
            // 從 brand with region 中取得，對應地區的品牌
            remoteConfigDataManager.getBrandWithRegion().forEachIndexed { index, brandWithRegionResponse ->
                val brand = BrandType(
                    brandWithRegionResponse.displayName,
                    brandWithRegionResponse.brandName,
                    brandWithRegionResponse.brandId,
                    index = index,
                    userRegisteredBrandName = brandWithRegionResponse.userRegisteredBrandName
                )
                // The break stops at the first matching region, so a brand listed for two chosen
                // regions is added once.
                for (regionCount in 0 until selectedRegionList.size) {
                    if (brandWithRegionResponse.regions.contains(selectedRegionList[regionCount].locale.country)) {
                        newBrandList.add(brand)
                        break
                    }
                }
            }
        }

        // step2:
        // 需啟用的是先前勾選過的品牌
        val newSelectedList = mutableListOf<BrandType>()
        // Selections are matched by index, not by equality, so the earlier BrandType objects are
        // kept; a selection whose brand is not offered now is dropped.
        newBrandList.forEach { newBrand ->
            selectedBrandList.find { it.index == newBrand.index }?.let { previousSelectedBrand ->
                newSelectedList.add(previousSelectedBrand)
            }
        }

        // step3:
        // 最後計算選中的數據，清除舊數據，然後加入新數據
        selectedBrandList.clear()
        selectedBrandList.addAll(newSelectedList)
        brandList = newBrandList.toList()
        mutableFilterBrands.value = availableBrandFilterButtons()
    }

    fun updateBrandList(list: List<FilterButtonModel<BrandType>>) {
        mutableFilterBrands.value = list
    }

    fun updateBrandSelectedStatus(brandFilterButton: FilterButtonModel<BrandType>) {
        mutableFilterBrands.value?.let { brandList ->
            val nextBrandFilter = brandList.toMutableList()
            val index = brandList.indexOf(brandFilterButton)
            val brandFilterType = brandList[index].copy(isSelected = !brandFilterButton.isSelected)
            nextBrandFilter.removeAt(index)
            nextBrandFilter.add(index, brandFilterType)
            mutableFilterBrands.value = nextBrandFilter
        }
    }


    /**
     * Clears the gender, region, brand, height and color selections, then rebuilds every list.
     * selectedHeightRange is nulled before updateHeightRangeList runs, so no specific range stays
     * selected, while filterGender and selectedHeightRangeStrings are left as they are. Most lists
     * are posted, while the height list is set at once.
     */
    fun resetFilter() {
        selectedBrandList.clear()
        selectedHeightRange = null
        // 按下 reset 以後要把原本勾選的 gender 作清除。
        selectedGenderList.clear()

        // 按下 reset 以後要把地區的篩選器給 clear 掉
        selectedRegionList.clear()

        // 按下 reset 以後要把顏色的勾選器給 clear 掉
        tempSelectedTopColorPicker = null
        tempSelectedBottomColorPicker = null
        selectedTopColorCodeList.clear()
        selectedBottomColorCodeList.clear()
        mutableTopColorPickersLiveData.postValue(createInitTopColorPickerModels())
        mutableBottomColorPickersLiveData.postValue(createInitBottomColorPickerModels())

        // 地區篩選時需要設定好 品牌
        // 排除沒有地區篩選器，也沒有品牌顏色尺寸的頁面
        if (availableFilterOption().contains(AvailableFilterOption.REGION_FILTER_OPTION)) {
            mutableFilterBrands.postValue(availableAllBrandFilterButtons())
        } else {
            mutableFilterBrands.postValue(availableBrandFilterButtons())
        }

        // ALL is added before the gender buttons are built so it shows selected, and
        // updateHeightRangeList then uses it when filterGender is null.
        if (availableFilterOption().contains(AvailableFilterOption.GENDER_FILTER_OPTION)) {
            selectedGenderList.add(OutfitGender.ALL)
        }
        mutableFilterOutfitGenders.postValue(availableGenderFilterButtons())
        mutableFilterOutfitRegions.postValue(availableRegionFilterButtons())

        updateHeightRangeList()
        getFilterOutfitsCountAndUpdateClearButtonState()
    }

    /**
     * An empty config list is passed when initHeightRangeRemoteConfig has not run.
     */
    private fun mergeOutfitGendersHeightRange(outfitGender: OutfitGender): List<HeightRange> =
        generateHeightRangeListByFilter(
            heightRangeRemoteConfig.value ?: listOf(), HeightRangeType.FILTER_RANGE, outfitGender)

    /**
     * Builds buttons for every distinct brand in the remote list, treating entries with equal
     * brandId, displayName and brandName as one, and replaces brandList with the result. index
     * here is the position in the deduplicated list, so for remote entries A, A, B the brand B
     * gets index 1, while updateBrandList gives it 2.
     */
    fun availableAllBrandFilterButtons(): List<FilterButtonModel<BrandType>> {
        val currentBrandWithRegionList = remoteConfigDataManager.getBrandWithRegion()
        val newBrandList = mutableListOf<BrandType>()
        currentBrandWithRegionList.forEachIndexed { index, brandWithRegionResponse ->
            val currentBrand = newBrandList.find {
                it.brandId == brandWithRegionResponse.brandId &&
                it.displayName == brandWithRegionResponse.displayName &&
                        it.value == brandWithRegionResponse.brandName }

            if (currentBrand == null) {
                newBrandList.add(
                    BrandType(
                        brandWithRegionResponse.displayName,
                        brandWithRegionResponse.brandName,
                        brandWithRegionResponse.brandId,
                        index = newBrandList.size,
                        userRegisteredBrandName = brandWithRegionResponse.userRegisteredBrandName))
            }
        }

        // The contains check relies on BrandType equality with a brand built from the same size.
        if (needOtherBrand && !newBrandList.contains(getOtherBrand(newBrandList.size))) {
            newBrandList.add(getOtherBrand(newBrandList.size))
        }
        brandList = newBrandList.toList()
        // Button ids are the hash of the brand value, and selection uses BrandType equality
        // against selectedBrandList.
        return brandList.map {
            FilterButtonModel(it.value.hashCode().toLong(), it.displayName,
                isSelected = selectedBrandList.contains(it), model = it)
        }
    }

    /**
     * Maps brandList as it stands, without reading remote config.
     */
    fun availableBrandFilterButtons(): List<FilterButtonModel<BrandType>> =
        brandList.map {
            FilterButtonModel(it.value.hashCode().toLong(), it.displayName, isSelected = selectedBrandList.contains(it), model = it)
        }

    fun availableGenderFilterButtons(): List<FilterButtonModel<OutfitGender>> =
        allOutfitGendersKidsBaby().map {
            FilterButtonModel(
                id = it.value.toLong(),
                wordingRes = it.stringResId,
                isSelected = when (it) {
                    // KIDS_BABY shows selected when it is chosen itself, or when both BABY and
                    // KIDS are; && binds tighter than ||, so BABY alone does not select it.
                    OutfitGender.KIDS_BABY -> {
                        selectedGenderList.contains(OutfitGender.KIDS_BABY) ||
                                selectedGenderList.contains(OutfitGender.BABY) &&
                                selectedGenderList.contains(OutfitGender.KIDS)
                    }
                    else -> {
                        selectedGenderList.contains(it)
                    }
                },
                model = it
            )
        }

    /**
     * Same ids and flags as updateRegionList, but the list is returned without being stored.
     */
    fun availableRegionFilterButtons(): List<FilterButtonModel<RegionType>> =
        availableCountries().map {
            FilterButtonModel(
                id = it.locale.hashCode().toLong(),
                wordingRes = it.wordingRes,
                isSelected = selectedRegionList.contains(it),
                model = it
            )
        }

    /**
     * Checks the options in a fixed order and sends Event(true) for the first offered option that
     * has a selection, else Event(false). Because resetFilter puts ALL into selectedGenderList on
     * screens that offer gender, the reset button stays enabled after a reset there.
     */
    fun checkResetButtonStatus() {
        if (availableFilterOption().contains(AvailableFilterOption.GENDER_FILTER_OPTION) &&
                selectedGenderList.isNotEmpty()) {
            mutableIsEnableResetButton.value = Event(true)
            return
        }
        if (availableFilterOption().contains(AvailableFilterOption.REGION_FILTER_OPTION) &&
                selectedRegionList.isNotEmpty()) {
            mutableIsEnableResetButton.value = Event(true)
            return
        }
        if (availableFilterOption().contains(AvailableFilterOption.HEIGHT_FILTER_OPTION) &&
            selectedHeightRange != null) {
            mutableIsEnableResetButton.value = Event(true)
            return
        }
        if (availableFilterOption().contains(AvailableFilterOption.BRAND_FILTER_OPTION) &&
            selectedBrandList.isNotEmpty()) {
            mutableIsEnableResetButton.value = Event(true)
            return
        }
        if (availableFilterOption().contains(AvailableFilterOption.TOP_COLOR_FILTER_OPTION) &&
                selectedTopColorCodeList.isNotEmpty()) {
            mutableIsEnableResetButton.value = Event(true)
            return
        }
        if (availableFilterOption().contains(AvailableFilterOption.BOTTOM_COLOR_FILTER_OPTION) &&
                selectedBottomColorCodeList.isNotEmpty()) {
            mutableIsEnableResetButton.value = Event(true)
            return
        }
        mutableIsEnableResetButton.value = Event(false)
    }

    /**
     * Copies each config color with isSelected taken from the top code list; the result is empty
     * until the colors config is loaded.
     */
    private fun createInitTopColorPickerModels(): List<ColorPickerModel> =
        colorPickerModels?.map {
            it.copy(isSelected = selectedTopColorCodeList.contains(it.manualColorCode))
        } ?: emptyList()

    private fun createInitBottomColorPickerModels(): List<ColorPickerModel> =
        colorPickerModels?.map {
            it.copy(isSelected = selectedBottomColorCodeList.contains(it.manualColorCode))
        } ?: emptyList()
}
