/*
 * Builds a hashtag search count request from filter state copied off an outfit search result
 * screen, plus the top and bottom colors being picked. initProperties must run before initData. It
 * fills the private fields and seeds the base class's temporary pickers and color code lists.
 * initData then rebuilds the picker models and requests the first count. Each request is posted to
 * an action LiveData that filterHashTagsCount switches to the use case's result.
 */
package com.dorritor.circle.architecture.ui.newsearch.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.HeightRange
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.domain.usecases.search.GetHashTagsSearchCountUseCase
import com.dorritor.circle.architecture.domain.usecases.search.GetHashTagsSearchParams
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.color.MultiColorFilterViewModel
import com.dorritor.circle.ui.setting.region.RegionType

import javax.inject.Inject

class HashTagResultColorFilterViewModel @Inject constructor(
    private val getHashTagsSearchCountUseCase: GetHashTagsSearchCountUseCase,
    getColorPaletteUseCase: GetColorPaletteUseCase
) : MultiColorFilterViewModel(getColorPaletteUseCase) {

    /**
     * These stay null until initProperties copies them from the outfit search result view model.
     */
    private var genders: List<OutfitGender>? = null
    private var regions: List<RegionType>? = null
    private var query: String? = null
    private var heightRange: HeightRange? = null


    private val getFilterHashTagsCountAction = MutableLiveData<GetHashTagsSearchParams>()
    /**
     * switchMap drops the previous request's source whenever new params arrive, so observers only
     * get the count for the latest selection.
     */
    val filterHashTagsCount: LiveData<Resource<Int>> = getFilterHashTagsCountAction.switchMap {
        getHashTagsSearchCountUseCase.invoke(it)
    }

    private val mutableFilterApplied = MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>> = mutableFilterApplied

    override fun getFilterOutfitsCount() {

        val filteredRegions = regions?.map { it.regionCode() }
        // An empty gender list is sent as null, the same as no genders. An empty region list is
        // not nulled and is sent as an empty list.
        val filteredGenders = genders?.takeIf { it.isNotEmpty() }?.map { it.value }
        // A min of -1 or a max of 999 becomes null and is left out of the request. For example,
        // min -1 and max 180 give heightMin null and heightMax 180.
        val heightMin = heightRange?.min?.takeIf { it != -1 }
        val heightMax = heightRange?.max?.takeIf { it != 999 }
        // Reads the temporary pickers, not committed ones, so the count follows the selection
        // still being edited.
        val topSelectedColor = this.tempSelectedTopColorPicker?.manualColorCode
        val bottomSelectedColor = this.tempSelectedBottomColorPicker?.manualColorCode

        // With no query, no request is posted, but the reset button state is still checked.
        query?.let {
            getFilterHashTagsCountAction.value = GetHashTagsSearchParams(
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

        // Each list is reset to exactly one entry, which is null when the source picker is null.
        this.selectedTopColorCodeList.clear()
        this.selectedTopColorCodeList.add(topSelectedColor?.manualColorCode)
        this.selectedBottomColorCodeList.clear()
        this.selectedBottomColorCodeList.add(bottomSelectedColor?.manualColorCode)

    }

    /**
     * Picker models are rebuilt before the count is requested, so the count runs against freshly
     * initialised pickers.
     */
    fun initData() {
        this.mutableTopColorPickersLiveData.value = this.createInitTopColorPickerModels()
        this.mutableBottomColorPickersLiveData.value =
            this.createInitBottomColorPickerModels()
        this.mutableUpdateColorTipsLiveData.value = Event(Unit)
        this.getFilterOutfitsCount()
    }
}
