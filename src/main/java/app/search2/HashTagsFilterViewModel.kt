/*
 * Hashtag search filter state built on BaseFilterViewModel. applySearchResult copies the keyword,
 * colors, regions, genders and height from an OutfitSearchResultViewModel into the shared
 * base-class selections, then builds count parameters from them. Each parameters object pushed
 * into searchCountRequest starts a fresh count through the use case, exposed as
 * filterOutfitsCount, while applyFilter fires a one-shot event on filterApplied. applySearchResult
 * must run before counts can be requested, because searchQuery stays null until then.
 */
package app.search2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.closet.model.HashTagsCountUseCase
import app.closet.model.GetHashTagsSearchParams as HashTagsSearchParams
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.AvailableFilterOption
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel

class HashTagsFilterViewModel(
    private val getHashTagsSearchCountUseCase: HashTagsCountUseCase,
    private val preferenceStorage: RenleriaPreferences,
    remoteConfigDataManager: RemoteConfigDataManager
) : BaseFilterViewModel(preferenceStorage, remoteConfigDataManager) {

    /**
     * switchMap follows only the LiveData made from the latest params, so a newer request replaces
     * the result of an older one.
     */
    private val searchCountRequest = MutableLiveData<HashTagsSearchParams>()
    val filterOutfitsCount =
        searchCountRequest.switchMap { getHashTagsSearchCountUseCase.invoke(it) }

    /**
     * Wrapped in Event so the apply action is handled once, not again when an observer
     * re-subscribes.
     */
    private val applyFilterTrigger = MutableLiveData<Event<Unit>>()

    /** 適用ボタンタップ時のアクション. */
    val filterApplied: LiveData<Event<Unit>> = applyFilterTrigger

    /**
     * Stays null until applySearchResult; while null, no count request is sent.
     */
    private var searchQuery: String? = null

    /**
     * Gender, region, height, top color and bottom color are the filters offered here.
     */
    override fun availableFilterOption(): List<AvailableFilterOption> = listOf(
        AvailableFilterOption.GENDER_FILTER_OPTION,
        AvailableFilterOption.REGION_FILTER_OPTION,
        AvailableFilterOption.HEIGHT_FILTER_OPTION,
        AvailableFilterOption.TOP_COLOR_FILTER_OPTION,
        AvailableFilterOption.BOTTOM_COLOR_FILTER_OPTION
    )

    override fun applyButtonIsFullScreen(): Boolean = false

    /**
     * Turns the current selections into request values; empty or "no limit" choices become null,
     * so they are left out of the search.
     */
    override fun getFilterOutfitsCountAndUpdateClearButtonState() {
        val regionCodeList = selectedRegionList.map { it.regionCode() }
        // An empty selection gives null. For example, [5] becomes [3, 4] and is sent as "3" and
        // "4", while [0] becomes null. The list is a fresh copy from toMutableList, so the
        // in-place change leaves selectedGenderList untouched.
        val genderValueList: MutableList<Int>? =
            selectedGenderList.takeIf { it.isNotEmpty() }?.map { it.value }?.toMutableList()
                ?.takeIf { it.isNotEmpty() }
                ?.let { values ->
                    // A single 0 sends no gender, a single 5 is sent as 3 and 4
                    when {
                        values.size == 1 && values[0] == 0 -> null
                        values.size == 1 && values[0] == 5 -> values.apply {
                            clear()
                            add(3)
                            add(4)
                        }
                        else -> values
                    }
                }
        // The height filter is used only when isSelectedHeightRangeContained holds; otherwise both
        // bounds are null.
        val heightRange = if (isSelectedHeightRangeContained()) selectedHeightRange else null
        // A minimum of -1 or 0 and a maximum of 999 mean no limit
        val heightMin = when {
            heightRange?.min == -1 ||
                    heightRange?.min == 0 ||
                    heightRange == null -> null
            else -> heightRange.min

        }
        // Example: a range of 150 to 999 gives heightMin 150 and heightMax null, so only a lower
        // bound is sent.
        val heightMax = when {
            heightRange?.max == 999 ||
                    heightRange?.min == 0 ||
                    heightRange == null -> null
            else -> heightRange.max
        }
        val tempSelectedTopColor = tempSelectedTopColorPicker
        val tempSelectedBottomColor = tempSelectedBottomColorPicker

        // Without a keyword the method returns without sending anything.
        searchQuery?.let {
            val params = HashTagsSearchParams(
                query = it,
                regions = regionCodeList,
                genders = genderValueList?.map { it.toString() },
                minHeight = heightMin,
                maxHeight = heightMax,
                topColorCode = tempSelectedTopColor?.manualColorCode,
                bottomColorCode = tempSelectedBottomColor?.manualColorCode
            )
            // setValue needs the main thread; each call triggers a new count through switchMap.
            searchCountRequest.setValue(params)
        }
    }

    /**
     * Replaces all filter state with the search screen's current choices, refreshes each filter
     * list, and recounts last so the request sees every copied value.
     */
    fun applySearchResult(outfitSearchResultViewModel: OutfitSearchResultViewModel) {
        searchQuery = outfitSearchResultViewModel.keyword
        tempSelectedTopColorPicker = outfitSearchResultViewModel.selectedTopColorPicker
        tempSelectedBottomColorPicker = outfitSearchResultViewModel.selectedBottomColorPicker
        // Clearing first leaves at most one color code in each list, taken from the picker's
        // manual color.
        selectedTopColorCodeList.clear()
        tempSelectedTopColorPicker?.manualColorCode?.let {
            selectedTopColorCodeList.add(it)
        }
        selectedBottomColorCodeList.clear()
        tempSelectedBottomColorPicker?.manualColorCode?.let {
            selectedBottomColorCodeList.add(it)
        }
        updateTopColorList()
        // Region and gender lists are replaced wholesale; a null source leaves them empty.
        selectedRegionList.clear()
        outfitSearchResultViewModel.selectedRegions?.let { regionModels ->
            selectedRegionList.addAll(regionModels)
        }
        selectedGenderList.clear()
        outfitSearchResultViewModel.selectedGenders?.let { genderValues ->
            selectedGenderList.addAll(genderValues)
        }
        // Rebuilds the gender buttons so they reflect the genders just copied in.
        mutableFilterOutfitGenders.setValue(availableGenderFilterButtons())
        updateRegionList()
        val resultHeightRange = outfitSearchResultViewModel.selectedHeightRange
        // A null height range keeps the range already selected instead of clearing it.
        resultHeightRange?.let { selectedHeightRange = it }
        updateHeightRangeList()
        // Runs last so the count uses the final keyword, colors, regions, genders and height.
        getFilterOutfitsCountAndUpdateClearButtonState()
    }

    /**
     * Only signals observers; the selections themselves are already held in this view model.
     */
    override fun applyFilter() {
        applyFilterTrigger.setValue(Event(Unit))
    }

}
