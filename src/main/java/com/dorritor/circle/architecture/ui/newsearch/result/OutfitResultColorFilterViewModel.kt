/*
 * Builds an outfit search count request from filter state copied off an outfit search result
 * screen, plus the top and bottom colors being picked. initProperties must run before initData. It
 * fills the private fields and seeds the base class's temporary pickers and color code lists.
 * initData then rebuilds the picker models and requests the first count. Each request is posted to
 * an action LiveData that filterOutfitsCount switches to the use case's result.
 */
package com.dorritor.circle.architecture.ui.newsearch.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.HeightRange
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.domain.usecases.search.GetOutfitsSearchCountParams
import com.dorritor.circle.architecture.domain.usecases.search.GetOutfitsSearchCountUseCase
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.color.MultiColorFilterViewModel
import com.dorritor.circle.ui.setting.region.RegionType

import javax.inject.Inject

class OutfitResultColorFilterViewModel @Inject constructor(
    private val getOutfitsSearchCountUseCase: GetOutfitsSearchCountUseCase,
    getColorPaletteUseCase: GetColorPaletteUseCase  ) : MultiColorFilterViewModel(getColorPaletteUseCase) {

    /**
     * These stay null until initProperties copies them from the outfit search result view model.
     */
    private var genders: List<OutfitGender>? = null
    private var regions: List<RegionType>? = null
    private var query: String? = null

    private var heightRange: HeightRange? = null

    private val getFilterOutfitsCountAction = MutableLiveData<GetOutfitsSearchCountParams>()
    /**
     * switchMap drops the previous request's source on each new params value, so a late earlier
     * count cannot replace the latest one.
     */
    val filterOutfitsCount: LiveData<Resource<Int>> =
        getFilterOutfitsCountAction.switchMap { getOutfitsSearchCountUseCase.invoke(it) }

    private val mutableFilterApplied = MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>> = mutableFilterApplied

    override fun getFilterOutfitsCount() {

        val filteredRegions = regions?.map { it.regionCode() }
        // An empty gender list becomes null, but an empty region list is still sent as an empty
        // list.
        val filteredGenders = genders?.takeIf { it.isNotEmpty() }?.map { it.value }
        // A min of -1 or a max of 999 becomes null and is omitted. For example, min 150 and max
        // 999 give heightMin 150 and heightMax null.
        val heightMin = heightRange?.min?.takeIf { it != -1 }
        val heightMax = heightRange?.max?.takeIf { it != 999 }
        // Uses the temporary pickers, so the count tracks colors chosen but not yet applied.
        val topSelectedColor = this.tempSelectedTopColorPicker?.manualColorCode
        val bottomSelectedColor = this.tempSelectedBottomColorPicker?.manualColorCode

        // Without a query, nothing is posted, though the reset button state is still checked
        // below.
        query?.let {
            getFilterOutfitsCountAction.value = GetOutfitsSearchCountParams(
                query = it,
                regionCode = filteredRegions,
                gender = filteredGenders,
                heightMin = heightMin,
                heightMax = heightMax,
                topColorCode = topSelectedColor,
                bottomColorCode = bottomSelectedColor
            )
        }

        checkResetButtonStatus()
    }

    override fun applyFilter() {
        this.mutableFilterApplied.value = Event(Unit)
    }

    fun initProperties(outfitSearchResultViewModel: OutfitSearchResultViewModel) {
        this.query = outfitSearchResultViewModel.query
        this.regions = outfitSearchResultViewModel.regions
        this.genders = outfitSearchResultViewModel.genders
        this.heightRange = outfitSearchResultViewModel.heightRange

        val topSelectedColor = outfitSearchResultViewModel.topColorPicker
        val bottomSelectedColor = outfitSearchResultViewModel.bottomColorPicker

        this.setTempSelectedTopColorPicker(topSelectedColor)
        this.setTempSelectedBottomColorPicker(bottomSelectedColor)

        // Each color code list ends with exactly one entry, null when the source picker is null.
        this.selectedTopColorCodeList.clear()
        this.selectedTopColorCodeList.add(topSelectedColor?.manualColorCode)
        this.selectedBottomColorCodeList.clear()
        this.selectedBottomColorCodeList.add(bottomSelectedColor?.manualColorCode)

    }

    /**
     * Picker models and the tips event are set before the count request, so the count runs after
     * the pickers are rebuilt.
     */
    fun initData() {
        this.mutableTopColorPickersLiveData.value =
            this.createInitTopColorPickerModels()
        this.mutableBottomColorPickersLiveData.value =
            this.createInitBottomColorPickerModels()
        this.mutableUpdateColorTipsLiveData.value = Event(Unit)
        this.getFilterOutfitsCount()
    }
}
