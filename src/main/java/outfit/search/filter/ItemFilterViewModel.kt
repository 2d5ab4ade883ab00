/*
 * Manages a gender and brand filter for item search results. applySearchResult copies the keyword
 * and selections from an ItemSearchResultViewModel, refreshes the filter buttons and requests a
 * new count. getFilterOutfitsCountAndUpdateClearButtonState turns the selections into
 * ItemsSearchCountParams and posts them on filterTrigger. The init block connects filterTrigger
 * through switchMap to the count use case, and getItemsCount exposes the result. applyFilter only
 * emits an event on filterApplied.
 */
package outfit.search.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.closet.model.ItemsCountUseCase
import app.closet.model.GetItemsSearchCountParams as ItemsSearchCountParams
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.ui.search.result.ItemSearchResultViewModel
import com.dorritor.circle.architecture.widget.filter.AvailableFilterOption
import com.dorritor.circle.architecture.widget.filter.BaseFilterViewModel

class ItemFilterViewModel(
    private val getItemsSearchCountUseCase: ItemsCountUseCase,
    private val preferenceStorage: RenleriaPreferences,
    remoteConfigDataManager: RemoteConfigDataManager
) : BaseFilterViewModel(
    preferenceStorage,
    remoteConfigDataManager
) {
    private val applyTrigger = MutableLiveData<Event<Unit>>()
    val filterApplied: LiveData<Event<Unit>> = applyTrigger

    override fun applyFilter() {
        applyTrigger.setValue(Event(Unit))
    }

    override fun getFilterOutfitsCountAndUpdateClearButtonState() {
        // Examples: a null or empty selection gives null, ["KIDS&BABY"] gives ["KIDS", "BABY"],
        // ["ALL"] gives null, and two or more keys pass through as they are.
        val genderList =
            if (selectedGenderList.isNullOrEmpty()) {
                null
            } else {
                // The KIDS&BABY expansion runs before the ALL check, and both rules apply only
                // when exactly one key is selected.
                selectedGenderList.map { it.traceKey }.run {
                    mutableListOf<String>().apply {
                        addAll(this@run)

                        // Kids & baby is sent as its two separate genders
                        if (size == 1 && get(0) == "KIDS&BABY") {
                            clear()
                            add("KIDS")
                            add("BABY")
                        }
                    }.takeUnless {
                        // Only "ALL" selected: no gender filter is sent
                        it.size == 1 && it[0] == "ALL"
                    }
                }
            }

        val brands =
            if (selectedBrandList.isNullOrEmpty()) {
                null
            } else {
                selectedBrandList.map { it.value }
            }

        // Nothing is posted while searchKeyword is null, so no count request is made before
        // applySearchResult has set a keyword.
        searchKeyword?.let {
            filterTrigger.setValue(
                ItemsSearchCountParams(
                    it,
                    brands,
                    genders = genderList
                )
            )
        }
    }

    /**
     * This is assigned in the init block and is never reassigned.
     */
    private val itemsCount: LiveData<Resource<Int?>>
    private val filterTrigger = MutableLiveData<ItemsSearchCountParams>()

    /**
     * Selections are cleared before refilling, so a null filter list on the search result leaves
     * them empty. The buttons and brand list are rebuilt before the count is requested, so the
     * request sees the new state.
     */
    fun applySearchResult(itemSearchResultViewModel: ItemSearchResultViewModel) {
        searchKeyword = itemSearchResultViewModel.keyword

        // Gender
        selectedGenderList.clear()
        itemSearchResultViewModel.genderFilters?.let {
            selectedGenderList.addAll(it)
        }

        // Brand
        selectedBrandList.clear()
        itemSearchResultViewModel.productFilters?.let {
            selectedBrandList.addAll(it)
        }

        mutableFilterOutfitGenders.value = availableGenderFilterButtons()

        updateBrandList()
        getFilterOutfitsCountAndUpdateClearButtonState()

        checkResetButtonStatus()
    }

    override fun applyButtonIsFullScreen(): Boolean {
        return false
    }

    fun getItemsCount(): LiveData<Resource<Int?>> {
        return itemsCount
    }

    /**
     * This stays null until applySearchResult copies the keyword from the search result.
     */
    private var searchKeyword: String? = null

    override fun availableFilterOption(): List<AvailableFilterOption> =
        listOf(
            AvailableFilterOption.GENDER_FILTER_OPTION,
            AvailableFilterOption.BRAND_FILTER_OPTION
        )

    /**
     * Property initializers and init blocks run in declaration order, and filterTrigger is
     * declared above this block. If this block moved above filterTrigger, switchMap would receive
     * an uninitialized field.
     */
    init {
        itemsCount = filterTrigger.switchMap {
            getItemsSearchCountUseCase(it)
        }
    }
}
