/*
 * Backs the outfit search filter dialog in the same way as the hashtag filter, but requests outfit
 * counts. initUiData copies the outfit search's state into the selection lists and pickers
 * inherited from FilterViewModel. The count method builds GetOutfitsSearchCountParams from that
 * state, and filterOutfitsCount follows the use case's result for the newest params. applyFilter
 * only raises a one-off signal. No count is requested until initUiData has set a non-null query.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.search.GetOutfitsSearchCountParams
import com.dorritor.circle.architecture.domain.usecases.search.GetOutfitsSearchCountUseCase
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.AvailableFilterOption
import com.dorritor.circle.architecture.widget.filter.FilterViewModel

import javax.inject.Inject

class OutfitResultFilterViewModel @Inject constructor(private val getOutfitsSearchCountUseCase: GetOutfitsSearchCountUseCase, private val preferenceStorage: SharedPreferenceStorage, remoteConfigDataManager: RemoteConfigDataManager) : FilterViewModel(preferenceStorage, remoteConfigDataManager) {

    /**
     * Set only by initUiData; while it is null, the count method does nothing.
     */
    private var query: String? = null
    private val getFilterOutfitsCountAction = MutableLiveData<GetOutfitsSearchCountParams>()
    /**
     * Each new params value replaces the previous source LiveData, so a slow earlier count cannot
     * overwrite a later one.
     */
    val filterOutfitsCount = getFilterOutfitsCountAction.switchMap {
        getOutfitsSearchCountUseCase.invoke(it)
    }

    override fun getFilterOutfitsCountAndUpdateClearButtonState() {
        // Region codes are always sent as a list; with no selection the list is empty.
        val regionCodes = getSelectedRegionList().map { it.regionCode() }.toList()
        // Unlike regions, no selected gender gives null. With two or more selected values the list
        // is sent as is, so [3, 5] stays [3, 5] without expanding the 5.
        val genders = if (getSelectedGenderList().isNotEmpty()) {
            val genderList = getSelectedGenderList().map { it.value }.toMutableList()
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
        } else null
        val heightRange = if (isSelectedHeightRangeContained()) {
            getSelectedHeightRange()
        } else {
            null
        }
        // isSelectedHeightRangeContained gates both bounds: when it is false, minHeight and
        // maxHeight are both null whatever range is stored. A min of -1 or 0 counts as unset, so
        // 160 to 999 sends 160 and null.
        val minHeight = if (heightRange != null && heightRange.min != -1 && heightRange.min != 0) {
            heightRange.min
        } else {
            null
        }
        // A max of 999 means no upper bound. The max is sent even when there is no lower bound, so
        // a range like 0 to 170 sends 170.
        val maxHeight = if (heightRange != null && heightRange.max != 999) {
            heightRange.max
        } else {
            null
        }
        // Top and bottom colors come from the temporary pickers' manualColorCode; a picker without
        // one sends null for that side.
        query?.let {
            getFilterOutfitsCountAction.value =
                    GetOutfitsSearchCountParams(it, regionCodes, genders, minHeight, maxHeight, getTempSelectedTopColorPicker()?.manualColorCode,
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
     * Posts a new Event on each call; because it uses setValue it must be called on the main
     * thread.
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
     * Each list is cleared before refilling, so state from an earlier opening does not linger. The
     * count request runs last so that it sees every copied value.
     */
    fun initUiData(outfitSearchResultViewModel: OutfitSearchResultViewModel) {
        query = outfitSearchResultViewModel.query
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
        // A null height range keeps whatever range was selected before.
        outfitSearchResultViewModel.heightRange?.let {
            setSelectedHeightRange(it)
        }
        updateHeightRangeList()

        // The pickers are stored first, and the color code lists are then rebuilt from their
        // manualColorCode, so each list holds at most one code.
        setTempSelectedTopColorPicker(outfitSearchResultViewModel.topColorPicker)
        setTempSelectedBottomColorPicker(outfitSearchResultViewModel.bottomColorPicker)

        getSelectedTopColorCodeList().clear()
        getTempSelectedTopColorPicker()?.manualColorCode?.let { getSelectedTopColorCodeList().add(it) }

        getSelectedBottomColorCodeList().clear()
        getTempSelectedBottomColorPicker()?.manualColorCode?.let { getSelectedBottomColorCodeList().add(it) }
        updateTopColorList()

        getFilterOutfitsCountAndUpdateClearButtonState()
    }

}
