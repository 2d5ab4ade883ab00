/*
 * Backs the hashtag search filter dialog. It copies the current outfit search's query, color
 * pickers, regions, genders and height range into the filter state inherited from FilterViewModel,
 * editing those lists in place. It then turns that state into GetHashTagsSearchParams and signals
 * when the user applies. Each count call posts new params, and filterHashTagsCount switches to the
 * use case's result for them. initUiData must run first, because nothing is requested while query
 * is null.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.search.GetHashTagsSearchCountUseCase
import com.dorritor.circle.architecture.domain.usecases.search.GetHashTagsSearchParams
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.AvailableFilterOption
import com.dorritor.circle.architecture.widget.filter.FilterViewModel

import javax.inject.Inject

class HashTagResultFilterViewModel @Inject constructor(private val getHashTagsSearchCountUseCase: GetHashTagsSearchCountUseCase, private val preferenceStorage: SharedPreferenceStorage, remoteConfigDataManager: RemoteConfigDataManager) : FilterViewModel(preferenceStorage, remoteConfigDataManager) {

    /**
     * Stays null until initUiData copies it; while it is null, count requests are skipped.
     */
    private var query: String? = null
    private val getFilterHashTagsCountAction = MutableLiveData<GetHashTagsSearchParams>()
    /**
     * switchMap drops the previous use-case LiveData whenever new params are posted, so observers
     * only see the count for the latest selection.
     */
    val filterHashTagsCount = getFilterHashTagsCountAction.switchMap {
        getHashTagsSearchCountUseCase.invoke(it)
    }

    override fun getFilterOutfitsCountAndUpdateClearButtonState() {
        // An empty region selection yields an empty list, not null, unlike genders.
        val regionCodes = getSelectedRegionList().map { it.regionCode() }.toList()
        // Genders are sent as their value codes, and an empty selection gives null. For example,
        // selected values [5] become [3, 4], [0] becomes null, and [3, 4] pass through unchanged.
        val genders = if (getSelectedGenderList().isNotEmpty()) {
            val genderList = getSelectedGenderList().map { it.value }.toMutableList()
            if (genderList.isNotEmpty()) {
                if (genderList.size == 1) {
                    // A single gender value of 0 means no gender filter; 5 expands to 3 and 4
                    when {
                        genderList[0] == 0 -> null
                        genderList[0] == 5 -> {
                            genderList.clear()
                            genderList.add(3)
                            genderList.add(4)
                            genderList
                        }
                        else -> genderList
                    }
                } else {
                    genderList
                }
            } else {
                null
            }
        } else null
        val heightRange = if (isSelectedHeightRangeContained()) {
            getSelectedHeightRange()
        } else {
            null
        }
        // Both -1 and 0 are treated as no lower bound. For example, a range of 150 to 999 sends
        // min 150 and max null.
        val minHeight = if (heightRange != null && heightRange.min != -1 && heightRange.min != 0) {
            heightRange.min
        } else {
            null
        }
        // A max of 999 means no upper bound.
        val maxHeight = if (heightRange != null && heightRange.max != 999) {
            heightRange.max
        } else {
            null
        }
        // Colors come from the temporary pickers' manualColorCode, not from the selected color
        // code lists; a null picker sends null.
        query?.let {
            getFilterHashTagsCountAction.value =
                    GetHashTagsSearchParams(it, regionCodes, genders, minHeight, maxHeight, getTempSelectedTopColorPicker()?.manualColorCode,
                                            getTempSelectedBottomColorPicker()?.manualColorCode)
        }
    }

    override fun applyButtonIsFullScreen(): Boolean {
        return false
    }

    private val mutableFilterApplied = MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>>
        get() = mutableFilterApplied

    /**
     * Carries no data: observers react to a new Event being set, and because this uses setValue it
     * must run on the main thread.
     */
    override fun applyFilter() {
        mutableFilterApplied.value = Event(Unit)
    }

    override fun availableFilterOption(): List<AvailableFilterOption> {
        return listOf(
                AvailableFilterOption.GENDER_FILTER_OPTION,
                AvailableFilterOption.REGION_FILTER_OPTION,
                AvailableFilterOption.HEIGHT_FILTER_OPTION,
                AvailableFilterOption.TOP_COLOR_FILTER_OPTION,
                AvailableFilterOption.BOTTOM_COLOR_FILTER_OPTION
                     )
    }

    /**
     * Order matters here. The pickers are set before the color code lists are rebuilt from them,
     * and every selection is restored before the final count request, so that request reflects the
     * copied state. Each list is cleared before refilling, so reopening the dialog does not pile
     * up stale entries, and a null source value leaves its list empty.
     */
    fun initUiData(outfitSearchResultViewModel: OutfitSearchResultViewModel) {
        query = outfitSearchResultViewModel.query
        setTempSelectedTopColorPicker(outfitSearchResultViewModel.topColorPicker)
        setTempSelectedBottomColorPicker(outfitSearchResultViewModel.bottomColorPicker)

        getSelectedTopColorCodeList().clear()
        getTempSelectedTopColorPicker()?.manualColorCode?.let { getSelectedTopColorCodeList().add(it) }

        getSelectedBottomColorCodeList().clear()
        getTempSelectedBottomColorPicker()?.manualColorCode?.let { getSelectedBottomColorCodeList().add(it) }
        updateTopColorList()

        getSelectedRegionList().clear()
        outfitSearchResultViewModel.regions?.let {
            getSelectedRegionList().addAll(it)
        }
        getSelectedGenderList().clear()
        outfitSearchResultViewModel.genders?.let {
            getSelectedGenderList().addAll(it)
        }
        getMutableFilterOutfitGenders().value = availableGenderFilterButtons()
        updateRegionList()
        // A null height range leaves any earlier selected range in place rather than resetting it.
        outfitSearchResultViewModel.heightRange?.let {
            setSelectedHeightRange(it)
        }
        updateHeightRangeList()
        getFilterOutfitsCountAndUpdateClearButtonState()
    }

}
