/*
 * Counts hashtag search results for the outfit colour filter. applySearchResult copies the
 * keyword, regions, genders, height range and top and bottom colour pickers from an
 * OutfitSearchResultViewModel. getFilterOutfitsCountAndUpdateClearButtonState converts that state
 * into HashTagsSearchParams and posts them on searchTrigger. switchMap hands the params to the
 * count use case and exposes the answer as filterOutfitsCount. resetFilters, refreshFilterOptions
 * and applySearchResult's callers must go through that method before any count is requested.
 * applyFilter only emits filterApplied.
 */
package outfit.search.filter

import app.filter.ColorFilterViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.closet.model.HashTagsCountUseCase
import app.closet.model.GetHashTagsSearchParams as HashTagsSearchParams
import com.dorritor.circle.architecture.common.Resource
import app.di.factory2.GetOutfitTagsUseCase
import app.feed.model.HeightRange
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.ui.setting.region.RegionType

class OutfitColorFilterViewModel(
    private val getHashTagsSearchCountUseCase: HashTagsCountUseCase,
    getColorPaletteUseCase: GetOutfitTagsUseCase
) : ColorFilterViewModel(getColorPaletteUseCase) {
    private val searchTrigger = MutableLiveData<HashTagsSearchParams>()
    /**
     * Each new params value makes switchMap drop the previous use case LiveData and observe the
     * new one, so only the latest request feeds filterOutfitsCount.
     */
    val filterOutfitsCount: LiveData<Resource<Int?>> = searchTrigger.switchMap {
        getHashTagsSearchCountUseCase(it)
    }

    private var searchKeyword: String? = null

    private val filterAppliedTrigger = MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>> = filterAppliedTrigger

    /**
     * The pickers are rebuilt and the reset event is emitted before the recount, so the count and
     * the reset button reflect the rebuilt pickers.
     */
    fun resetFilters() {
        mutableTopColorPickersLiveData.value = buildTopColorPickers()
        mutableBottomColorPickersLiveData.value = buildBottomColorPickers()
        mutableFilterResetLiveData.value = Event(Unit)
        getFilterOutfitsCountAndUpdateClearButtonState()
    }

    override fun refreshFilterOptions() = getFilterOutfitsCountAndUpdateClearButtonState()

    fun getFilterOutfitsCountAndUpdateClearButtonState() {

        // A null region selection gives null, but an empty list gives an empty list. Genders
        // behave differently.
        val regionCodeList = selectedRegions?.let { selectedRegions ->
            ArrayList<String>().apply {
                selectedRegions.forEach {
                    add(it.regionCode())
                }
            }
        }

        // Both a null and an empty gender selection give null. Otherwise each gender's value is
        // sent as a string.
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
            // Example: a range with min -1 and max 170 gives minHeight null and maxHeight 170.
            if (it.min == -1) {
                return@let null
            }
            return@let it.min
        }

        val maxHeight: Int? = selectedHeightRange?.let {
            if (it.max == 999) {
                return@let null
            }
            return@let it.max
        }

        // Without a keyword no count is requested, but the reset button state is still updated
        // below.
        searchKeyword?.let { keyword ->
            val params = HashTagsSearchParams(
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
     * This only stores state. No count is requested until
     * getFilterOutfitsCountAndUpdateClearButtonState or refreshFilterOptions runs.
     */
    fun applySearchResult(outfitSearchResultViewModel: OutfitSearchResultViewModel) {
        searchKeyword = outfitSearchResultViewModel.keyword
        selectedRegions = outfitSearchResultViewModel.selectedRegions
        selectedGenders = outfitSearchResultViewModel.selectedGenders
        selectedHeightRange = outfitSearchResultViewModel.selectedHeightRange
        // The picker is both stored as the temporary selection, which the count params read, and
        // kept locally to fill the code list below.
        val topColor = outfitSearchResultViewModel.selectedTopColorPicker.also {
            tempSelectedTopColorPicker = it
        }
        val bottomColor = outfitSearchResultViewModel.selectedBottomColorPicker.also {
            tempSelectedBottomColorPicker = it
        }


        // The code lists are replaced with the chosen colour's code, or left empty when no colour
        // was chosen.
        selectedTopColorCodeList.clear()
        topColor?.manualColorCode?.let { selectedTopColorCodeList.add(it) }

        selectedBottomColorCodeList.clear()
        bottomColor?.manualColorCode?.let { selectedBottomColorCodeList.add(it) }

    }

    /**
     * These three fields stay null until applySearchResult sets them. While null, they add no
     * region, gender or height constraint to the params.
     */
    private var selectedRegions: List<RegionType>? = null
    private var selectedGenders: List<OutfitGender>? = null
    private var selectedHeightRange: HeightRange? = null
}
