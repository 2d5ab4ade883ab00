/*
 * Drives the gender and brand filter for item search results and turns the selection into an item
 * search count request. initData copies the query, genders and brand names from the item search
 * result view model into the base class's selection lists. It then refreshes the gender buttons
 * and brand list, requests a count and updates the reset button. Each count request is posted to
 * an action LiveData that filterItemsCount switches to the use case's result.
 */
package com.dorritor.circle.architecture.ui.newsearch.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.search.GetItemsSearchCountParams
import com.dorritor.circle.architecture.domain.usecases.search.GetItemsSearchCountUseCase
import com.dorritor.circle.architecture.ui.search.result.ItemSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.AvailableFilterOption
import com.dorritor.circle.architecture.widget.filter.FilterViewModel

import javax.inject.Inject

class ItemResultFilterViewModel @Inject constructor(
    private val getItemsSearchCountUseCase: GetItemsSearchCountUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    remoteConfigDataManager: RemoteConfigDataManager
) : FilterViewModel(preferenceStorage, remoteConfigDataManager) {

    /**
     * Set by initData; while it is null, no count request is posted.
     */
    var query: String? = null

    private val mutableFilterApplied = MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>> = mutableFilterApplied

    private val getFilterItemsCountAction = MutableLiveData<GetItemsSearchCountParams>()
    /**
     * switchMap keeps only the newest request's result visible to observers.
     */
    val filterItemsCount: LiveData<Resource<Int>> = getFilterItemsCountAction.switchMap {
        getItemsSearchCountUseCase.invoke(it)
    }

    override fun getFilterOutfitsCountAndUpdateClearButtonState() {
        // An empty selection, or a single "ALL", sends null genders. A single "KIDS&BABY" is sent
        // as "KIDS" and "BABY". Any other selection passes its trace keys unchanged, so
        // "KIDS&BABY" alongside another gender is not split.
        val genders = if (selectedGenderList.isEmpty()) {
            null
        } else {
            // The copy is mutable so the single "KIDS&BABY" entry can be cleared and replaced in
            // place.
            selectedGenderList.map { it.traceKey }.toMutableList().let {
                if (it.size == 1) {
                    when (it[0]) {
                        "ALL" -> null
                        "KIDS&BABY" -> {
                            it.clear()
                            it.add("KIDS")
                            it.add("BABY")
                            it
                        }
                        else -> it
                    }
                } else {
                    it
                }
            }
        }
        // No selected brands is sent as null rather than an empty list.
        val filterBrands = if (selectedBrandList.isEmpty()) {
            null
        } else {
            selectedBrandList.map { it.value }
        }

        // This override only posts the count request. initData calls checkResetButtonStatus
        // separately afterwards.
        query?.let {
            getFilterItemsCountAction.value = GetItemsSearchCountParams(
                query = it,
                brands = filterBrands,
                genders = genders
            )
        }
    }

    override fun applyFilter() {
        this.mutableFilterApplied.value = Event(Unit)
    }

    /**
     * Only the gender and brand options are offered on this screen.
     */
    override fun availableFilterOption(): List<AvailableFilterOption?> {
        return listOf(
            AvailableFilterOption.GENDER_FILTER_OPTION,
            AvailableFilterOption.BRAND_FILTER_OPTION
        )
    }

    fun initData(itemSearchResultViewModel: ItemSearchResultViewModel) {
        this.query = itemSearchResultViewModel.query
        // Clearing first keeps repeated initData calls from stacking selections. A null list on
        // the source leaves the selection empty.
        this.selectedGenderList.clear()
        itemSearchResultViewModel.genders?.let {
            this.selectedGenderList.addAll(it)
        }
        this.selectedBrandList.clear()
        itemSearchResultViewModel.brandNames?.let {
            this.selectedBrandList.addAll(it)
        }

        // Gender buttons and the brand list are refreshed from the new selections before the count
        // and reset state are computed.
        this.mutableFilterOutfitGenders.value = this.availableGenderFilterButtons()
        this.updateBrandList()
        this.getFilterOutfitsCountAndUpdateClearButtonState()
        this.checkResetButtonStatus()
    }

    override fun applyButtonIsFullScreen(): Boolean = false
}
