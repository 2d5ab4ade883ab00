/*
 * Counts outfit search results for the outfit filter screen. applySearchResult stores the keyword,
 * regions, genders, height range and colour pickers taken from an OutfitSearchResultViewModel.
 * getFilterOutfitsCountAndUpdateClearButtonState builds OutfitsSearchCountParams from that state
 * and sets them on searchTrigger. switchMap routes the params to the outfits count use case,
 * exposing the result as filterOutfitsCount. Calling applySearchResult alone requests nothing.
 * applyFilter just emits filterApplied.
 */
package outfit.search.filter

import app.filter.ColorFilterViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.closet.model.OutfitsCountUseCase
import app.closet.model.GetOutfitsSearchCountParams as OutfitsSearchCountParams
import com.dorritor.circle.architecture.common.Resource
import app.di.factory2.GetOutfitTagsUseCase
import app.feed.model.HeightRange
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.ui.setting.region.RegionType

class OutfitFilterViewModel(
    private val getOutfitsSearchCountUseCase: OutfitsCountUseCase,
    getColorPaletteUseCase: GetOutfitTagsUseCase
) : ColorFilterViewModel(getColorPaletteUseCase) {
    private val searchTrigger = MutableLiveData<OutfitsSearchCountParams>()
    /**
     * When searchTrigger receives new params, switchMap stops observing the previous use case
     * result and observes the new one.
     */
    val filterOutfitsCount: LiveData<Resource<Int?>> = searchTrigger.switchMap {
        getOutfitsSearchCountUseCase(it)
    }

    private var searchKeyword: String? = null

    private val filterAppliedTrigger = MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>> = filterAppliedTrigger

    /**
     * The colour pickers are rebuilt and the reset event is emitted before recounting, so the new
     * count uses the rebuilt pickers.
     */
    fun resetFilters() {
        mutableTopColorPickersLiveData.value = buildTopColorPickers()
        mutableBottomColorPickersLiveData.value = buildBottomColorPickers()
        mutableFilterResetLiveData.value = Event(Unit)
        getFilterOutfitsCountAndUpdateClearButtonState()
    }

    override fun refreshFilterOptions() = getFilterOutfitsCountAndUpdateClearButtonState()

    fun getFilterOutfitsCountAndUpdateClearButtonState() {

        // If selectedRegions is null the result is null. An empty region list still produces an
        // empty list, not null.
        val regionCodeList = selectedRegions?.let { selectedRegions ->
            ArrayList<String>().apply {
                selectedRegions.forEach {
                    add(it.regionCode())
                }
            }
        }

        // Gender codes are each gender's value as a string, for example a single-gender selection
        // becomes a one-element list. Null and empty selections both become null.
        val genderList = selectedGenders?.let { selectedGenders ->
            if (selectedGenders.isNullOrEmpty()) {
                return@let null
            }
            val genderCode = ArrayList<String>().apply {
                selectedGenders.forEach {
                    add(it.value.toString())
                }
            }
            genderCode
        }

        // -1 and 999 mark an open end of the height range and are not sent
        val minHeight: Int? = selectedHeightRange?.let {
            if (it.min == -1) {
                return@let null
            }
            return@let it.min
        }

        // Example: a range with min 150 and max 999 sends minHeight 150 and no maxHeight.
        val maxHeight: Int? = selectedHeightRange?.let {
            if (it.max == 999) {
                return@let null
            }
            return@let it.max
        }

        // With a null keyword, no params are posted and the count stays unchanged.
        // checkResetButtonStatus still runs.
        searchKeyword?.let { keyword ->
            val params = OutfitsSearchCountParams(
                keyword,
                regionCodeList,
                genderList,
                minHeight,
                maxHeight,
                topColorCode = tempSelectedTopColorPicker?.manualColorCode,
                bottomColorCode = tempSelectedBottomColorPicker?.manualColorCode
            )
            searchTrigger.setValue(params)
        }

        checkResetButtonStatus()
    }

    override fun applyFilter() {
        filterAppliedTrigger.setValue(Event(Unit))
    }

    /**
     * The caller must invoke getFilterOutfitsCountAndUpdateClearButtonState or
     * refreshFilterOptions afterwards to get a count for the copied state.
     */
    fun applySearchResult(outfitSearchResultViewModel: OutfitSearchResultViewModel) {
        searchKeyword = outfitSearchResultViewModel.keyword
        selectedRegions = outfitSearchResultViewModel.selectedRegions
        selectedGenders = outfitSearchResultViewModel.selectedGenders
        selectedHeightRange = outfitSearchResultViewModel.selectedHeightRange
        // The colour code sent in the params comes from tempSelectedTopColorPicker, which is set
        // here, not from the code list.
        val topColor = outfitSearchResultViewModel.selectedTopColorPicker.also {
            tempSelectedTopColorPicker = it
        }
        val bottomColor = outfitSearchResultViewModel.selectedBottomColorPicker.also {
            tempSelectedBottomColorPicker = it
        }


        // Each code list holds the chosen colour's code afterwards, or nothing when no colour was
        // chosen.
        selectedTopColorCodeList.clear()
        topColor?.manualColorCode?.let { selectedTopColorCodeList.add(it) }

        selectedBottomColorCodeList.clear()
        bottomColor?.manualColorCode?.let { selectedBottomColorCodeList.add(it) }

    }

    /**
     * These fields are written only by applySearchResult and read when the count params are built.
     */
    private var selectedRegions: List<RegionType>? = null
    private var selectedGenders: List<OutfitGender>? = null
    private var selectedHeightRange: HeightRange? = null
}
