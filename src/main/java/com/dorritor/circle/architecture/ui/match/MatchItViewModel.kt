/*
 * Backs a match-it outfit screen: callers post request parameters into MutableLiveData fields, and
 * switchMap turns each one into a use-case result. Filter results rebuild the category list, color
 * results rebuild the color pickers, and outfit pages from either source become cards in the
 * delegated outfitCardModelsResource. Both rebuilds read reference state (categoryMap,
 * colorPaletteMap, groups) that only dataLoaded's combining function fills, plus the first
 * category list kept in outfits. setMatchItType and setUseMyClosetSource should run before
 * requests, because each parameter captures matchItType when it is built and the use case is
 * chosen when a request value arrives.
 */
package com.dorritor.circle.architecture.ui.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetRequest
import com.dorritor.circle.architecture.domain.usecases.item.GetMatchItOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.item.GetMyClosetMatchItOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.item.MatchItOutfit2OutfitModelUseCase
import com.dorritor.circle.architecture.domain.usecases.item.GetMatchItOutfitsParameter
import com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetUseCase

import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetS2SCategoriesUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnDeleteOutfitUseCase
import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.architecture.utils.LiveDataUtils
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate

import com.dorritor.circle.architecture.analytics.AnalyticsHelper

import com.dorritor.circle.architecture.domain.common.invoke

import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

import com.dorritor.circle.architecture.data.entities.MatchItCategory as MatchItEntity
import com.dorritor.circle.architecture.data.entities.MatchItColor as MatchItGroupEntity
import com.dorritor.circle.architecture.data.entities.Color as MatchItItemEntity

import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UnDeleteOutfitBusinessModel as MatchItDetailsResult

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate

/**
 * The class forwards the three delegate interfaces to the constructor objects. Unqualified members
 * such as outfitCardModelsResource, updateOutfitCardModels and addAllOutfitCardModels reach it
 * through them.
 */
class MatchItViewModel(
    private val getMatchItOutfitsUseCase: GetMatchItOutfitsUseCase,
    private val deleteMyClosetUseCase: DeleteMyClosetUseCase,
    private val getMyClosetMatchItOutfitsUseCase: GetMyClosetMatchItOutfitsUseCase,
    private val matchItOutfit2OutfitModelUseCase: MatchItOutfit2OutfitModelUseCase,
    getS2SCategoriesUseCase: GetS2SCategoriesUseCase,
    getColorPaletteUseCase: GetColorPaletteUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    private val outfitCardViewModelDelegate: OutfitCardViewModelDelegate,
    private val analyticsHelper: AnalyticsHelper,
    private val unDeleteOutfitUseCase: UnDeleteOutfitUseCase,
    private val deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate,
    private val itemDataSyncDelegate: ItemDataSyncDelegate
) : ViewModel(),
    OutfitCardViewModelDelegate by outfitCardViewModelDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate,
    ItemDataSyncDelegate by itemDataSyncDelegate {

    /**
     * Values for sourceType: a HOME card result goes to updateOutfitCardModels and a HOME_TIPS
     * result to addAllOutfitCardModels. With any other value, converted card results are dropped.
     */
    companion object {
        const val SOURCE_TYPE_HOME = 1
        const val SOURCE_TYPE_HOME_TIPS = 2
    }

    /**
     * Read when color results arrive, to pick that category's count and colors. Null means the
     * total count and top-level colors only.
     */
    var selectedCategory: MatchItCategoryModel? = null
    /**
     * Only refreshFilterId reads this; a non-null value makes its count the emitted filter value.
     */
    var colorPickerFilter: ColorPickerModel? = null
    /**
     * Chooses which color group supplies category counts in the filter merge, and is re-pointed to
     * the rebuilt picker on each color result.
     */
    var selectedColorPicker: ColorPickerModel? = null
    /**
     * Stays 0 until the first successful color result.
     */
    private var defaultFilterId = 0
    var isColorItTutorialShown = false
    private var hasMorePages = false
    /**
     * Recomputed by requestOutfits and requestMyCloset before each new request is posted.
     */
    var isFilterChanged = false
    /**
     * Read when a request value reaches the outfitRequest, outfitFilterRequest or colorRequest
     * switchMap, so a change affects only later emissions.
     */
    private var useMyClosetSource = false
    var sourceType = SOURCE_TYPE_HOME
    /**
     * Sent as itemId in every request parameter; -1 until setMatchItType is called.
     */
    private var matchItType = -1

    private val outfitRequest = MutableLiveData<GetMatchItOutfitsParameter>()
    /**
     * The use case is chosen inside the switchMap, so a new request cancels observation of the
     * previous result and uses the source flag as it is at that moment.
     */
    private val outfitResult = outfitRequest.switchMap {
        val useCase =
            if (isMyClosetSource()) getMyClosetMatchItOutfitsUseCase else getMatchItOutfitsUseCase
        useCase(it)
    }

    private val myClosetRequest = MutableLiveData<GetMatchItOutfitsParameter>()
    /**
     * Always uses the closet use case, whatever useMyClosetSource holds.
     */
    private val myClosetResult = myClosetRequest.switchMap {
        getMyClosetMatchItOutfitsUseCase(it)
    }

    private val outfitFilterRequest = MutableLiveData<GetMatchItOutfitsParameter>()
    /**
     * Feeds only categoryItems, not the outfit cards.
     */
    private val outfitFilterResult = outfitFilterRequest.switchMap {
        val useCase =
            if (isMyClosetSource()) getMyClosetMatchItOutfitsUseCase else getMatchItOutfitsUseCase
        useCase(it)
    }

    private val colorRequest = MutableLiveData<GetMatchItOutfitsParameter>()
    /**
     * Feeds only colorPickers.
     */
    private val colorResult = colorRequest.switchMap {
        val useCase =
            if (isMyClosetSource()) getMyClosetMatchItOutfitsUseCase else getMatchItOutfitsUseCase
        useCase(it)
    }

    private val categoryItems = MediatorLiveData<Event<List<MatchItCategoryModel>>>()
    private val colorPickers = MediatorLiveData<List<ColorPickerModel>>()
    val colorPickersValue: LiveData<List<ColorPickerModel>> = colorPickers
    private val itemsByIdMap = MediatorLiveData<Map<String, MatchItItemEntity>>()
    val itemsByIdLiveDataValue: LiveData<Map<String, MatchItItemEntity>> = itemsByIdMap
    /**
     * The screen observes the delegate's card resource directly; both outfit sources write into
     * it.
     */
    val outfitCardsLiveData: LiveData<Resource<List<OutfitCardModel>>> = outfitCardModelsResource
    /**
     * Holds the conversion LiveData added for the latest page so it can be removed when the next
     * page arrives.
     */
    private var outfitCardsConversionSource: LiveData<*>? = null

    /**
     * Carries a count, set only by refreshFilterId.
     */
    private val currentFilterIdEvent = MutableLiveData<Event<Int>>()
    val currentFilterIdValue: LiveData<Event<Int>> = currentFilterIdEvent
    val selectedIds = arrayListOf<String>()
    val toggleIds = arrayListOf<String>()
    private val categoriesResult = MutableLiveData<Resource<List<S2SCategory>>>()
    private val colorPaletteResult = MutableLiveData<Resource<List<MatchItItemEntity>>>()
    /**
     * Filled by dataLoaded and keyed by categoryName; it supplies display names for the category
     * list.
     */
    private var categoryMap = mutableMapOf<String, S2SCategory>()
    private var colorPaletteMap = mutableMapOf<String, MatchItItemEntity>()
    /**
     * The palette as zero-count entries. Its order and membership fix which color pickers exist.
     */
    private var groups = emptyList<MatchItGroupEntity>()
    /**
     * The categories of the first successful filter result. Later results only update counts and
     * disable flags on this fixed list.
     */
    private var outfits = emptyList<MatchItEntity>()
    private val refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEventValue: LiveData<Event<Unit>> = refreshEvent

    private val clearFilterEvent = MutableLiveData<Event<Unit>>()
    val clearFilterEventValue: LiveData<Event<Unit>> = clearFilterEvent

    private val showTipsEvent = MutableLiveData<Event<Unit>>()
    val showTipsValue: LiveData<Event<Unit>> = showTipsEvent
    private val itemDetailEvent = MutableLiveData<Event<MatchItItemDetail>>()
    val itemDetailValue: LiveData<Event<MatchItItemDetail>> = itemDetailEvent
    private val closeEvent = MutableLiveData<Event<Unit>>()
    val closeEventValue: LiveData<Event<Unit>> = closeEvent
    private val resetEvent = MutableLiveData<Event<Unit>>()
    val resetEventLiveDataValue: LiveData<Event<Unit>> = resetEvent
    private val unDeleteOutfitId = MutableLiveData<Int>()
    /**
     * Each new id cancels observation of the previous restore result.
     */
    val unDeleteOutfitResultLiveData: LiveData<Resource<MatchItDetailsResult>> =
        unDeleteOutfitId.switchMap {
            unDeleteOutfitUseCase(it)
        }

    init {

        categoryItems.addSource(
            outfitFilterResult
        ) { resource ->
            if (resource is ResourceSuccess && resource.data != null) {
                when {
                    // If the first successful result has no categories, outfits stays empty, and
                    // the next result is again handled as a first load.
                    outfits.isEmpty() -> {
                        outfits = resource.data.categories ?: emptyList()
                        categoryItems.value = Event(outfits.map {
                            MatchItCategoryModel(
                                categoryName = it.category,
                                displayName = categoryMap[it.category]?.displayName,
                                disable = false,
                                count = it.count,
                            )
                        })
                    }
                    else -> {
                        // The right side of + wins, so top-level categories override same-named
                        // entries from the selected color's groups.
                        val groups = (resource.data.colors
                            ?.filter { item -> item.manualColorCode == selectedColorPicker?.manualColorCode }
                            ?.flatMap { outfitGroup ->
                                outfitGroup.categories
                                    ?.map { it.category to it }
                                    .orEmpty()
                            }
                            ?.toMap()
                            .orEmpty() + resource.data.categories?.map { it.category to it }.orEmpty())
                            .toMap()
                        // A category missing from the merged map keeps its first-load count and is
                        // flagged disable = true. For example, first-load ids [a, b] and merged
                        // ids {a} give a with the new count, and b with its old count and the
                        // flag.
                        categoryItems.value = Event(outfits.map {
                            val item = groups[it.category]
                            MatchItCategoryModel(
                                categoryName = it.category,
                                displayName = categoryMap[it.category]?.displayName,
                                disable = item == null,
                                count = item?.count
                                    ?: it.count,
                            )
                        })
                    }
                }
            }
        }

        colorPickers.addSource(
            colorResult
        ) { resource ->
            if (resource is ResourceSuccess && resource.data != null) {
                // For a selected category, this is the count of the matching category, compared
                // ignoring case. It falls back to totalCount when nothing is selected or nothing
                // matches.
                defaultFilterId = selectedCategory
                    ?.let { category ->
                        resource.data.categories
                            ?.firstOrNull { item ->
                                item.category.equals(
                                    category.categoryName,
                                    ignoreCase = true
                                )
                            }
                            ?.count
                    }
                    ?: resource.data.totalCount
                // Colors of the selected category are merged with the top-level colors.
                // On a duplicate code the top-level entry wins.
                val selectedGroups = (resource.data.categories
                    ?.filter { group -> group.category == selectedCategory?.categoryName }
                    ?.flatMap { picker ->
                        picker.colors?.map { it.manualColorCode to it }.orEmpty()
                    }
                    ?.toMap()
                    .orEmpty() + resource.data.colors?.map { it.manualColorCode to it }.orEmpty())
                    .toMap()
                // The pickers are built only from palette entries. Before dataLoaded has filled
                // groups, the result is an empty list. Example: palette [R, G] and merged {R:
                // count 5} give R enabled with 5, and G disabled with its group count of 0.
                val result = groups.map { item ->
                    val color = selectedGroups[item.manualColorCode]
                    val paletteMap = colorPaletteMap[item.manualColorCode]
                    ColorPickerModel(
                        paletteMap?.hexColor,
                        item.manualColorCode,
                        paletteMap?.displayName,
                        color == null,
                        color?.count ?: item.count,
                        false
                    ).apply {
                        // The selected picker is re-pointed to the newly built instance with the
                        // same code, so it reflects the fresh count and disable flag.
                        if (manualColorCode.equals(selectedColorPicker?.manualColorCode, ignoreCase = true)) {
                            selectedColorPicker = this
                        }
                    }
                }
                // This replaces the whole list, so flags set earlier by toggleColorPickers are
                // lost unless toggleIds is applied again.
                colorPickers.value = result
            }
        }

        this.apply {
            // outfitResult and myClosetResult feed the same outfitCardModelsResource with identical
            // handling, so whichever emits last sets the cards.
            outfitCardModelsResource.addResource(outfitResult) { matchItOutfitEntity ->
                // An empty first page on the home source closes the screen
                if (sourceType != SOURCE_TYPE_HOME || matchItOutfitEntity.items.isNotEmpty()) {
                    // The paging flag is updated before conversion, whatever the sourceType.
                    setHasMorePages(matchItOutfitEntity.nextPageFlag)
                    // Conversion yields its own LiveData, which is bridged into the card resource
                    // below.
                    val data = matchItOutfit2OutfitModelUseCase(matchItOutfitEntity.items)
                    // A new source is added for every page result, and the previous conversion is
                    // detached from outfitCardModelsResource first.
                    outfitCardsConversionSource?.let { outfitCardModelsResource.removeSource(it) }
                    outfitCardsConversionSource = data
                    // sourceType is read when the conversion emits, not when the page arrived.
                    outfitCardModelsResource.addSource(data) {
                        if (it is ResourceSuccess && it.data != null) {
                            when (sourceType) {
                                SOURCE_TYPE_HOME -> updateOutfitCardModels(it.data)
                                SOURCE_TYPE_HOME_TIPS -> addAllOutfitCardModels(it.data)
                            }
                        }
                    }
                } else {
                    // No cards are converted in this case; the existing cards stay as they are.
                    closeEvent.value = Event(Unit)
                }
            }
            // Both branches share outfitCardsConversionSource, so a page from one source detaches
            // any conversion still pending from the other.
            outfitCardModelsResource.addResource(myClosetResult) { matchItOutfitEntity ->
                if (sourceType != SOURCE_TYPE_HOME || matchItOutfitEntity.items.isNotEmpty()) {
                    setHasMorePages(matchItOutfitEntity.nextPageFlag)
                    val data = matchItOutfit2OutfitModelUseCase(matchItOutfitEntity.items)
                    outfitCardsConversionSource?.let { outfitCardModelsResource.removeSource(it) }
                    outfitCardsConversionSource = data
                    outfitCardModelsResource.addSource(data) {
                        if (it is ResourceSuccess && it.data != null) {
                            when (sourceType) {
                                SOURCE_TYPE_HOME -> updateOutfitCardModels(it.data)
                                SOURCE_TYPE_HOME_TIPS -> addAllOutfitCardModels(it.data)
                            }
                        }
                    }
                } else {
                    closeEvent.value = Event(Unit)
                }
            }
        }
        // Loads the reference data into categoriesResult and colorPaletteResult, which dataLoaded
        // combines.
        getS2SCategoriesUseCase(categoriesResult)
        getColorPaletteUseCase(colorPaletteResult)
    }

    /**
     * Emits true once neither input is loading, even if one failed. The maps are filled inside
     * this function, so display names, item lookup and pickers depend on it running.
     */
    val dataLoaded: LiveData<Event<Boolean>> = LiveDataUtils.zipTwo(
        categoriesResult,
        colorPaletteResult
    ) { categoriesResult, colorPaletteResult ->
        if (categoriesResult !is ResourceLoading && colorPaletteResult !is ResourceLoading) {
            // associateByTo adds to the existing map without clearing it, so a repeated success
            // merges keys and later values overwrite earlier ones.
            if (categoriesResult is ResourceSuccess && categoriesResult.data != null) {
                // Categories are keyed by categoryName, which the category lists look up using the
                // category of each count.
                categoriesResult.data.associateByTo(categoryMap) { it.categoryName }
            }
            if (colorPaletteResult is ResourceSuccess && colorPaletteResult.data != null) {
                colorPaletteResult.data.associateByTo(colorPaletteMap) { it.manualColorCode }
                itemsByIdMap.value = colorPaletteMap
                // groups is rebuilt from the latest palette, each entry with count 0 and a null
                // third field, to serve as the baseline for color pickers.
                groups =
                    colorPaletteResult.data.map {
                        MatchItGroupEntity(
                            it.manualColorCode,
                            0,
                            null
                        )
                    }
            }
            Event(true)
        } else {
            Event(false)
        }
    }
    /**
     * Each delete request cancels observation of the previous delete result.
     */
    private val deleteIdsRequest = MutableLiveData<DeleteMyClosetRequest>()
    val deleteIdsResult: LiveData<Resource<Boolean>> =
        deleteIdsRequest.switchMap { deleteMyClosetUseCase(it) }

    /**
     * Clears the flag in memory and in preferences, so loadColorItTutorialShown then returns
     * false.
     */
    fun hideColorItTutorial() {
        isColorItTutorialShown = false
        preferenceStorage.isShowColorItTutorial = false
    }

    fun isMyClosetSource() = useMyClosetSource

    fun postItemDetail(matchItItemDetail: MatchItItemDetail) {
        itemDetailEvent.value = Event(matchItItemDetail)
    }

    /**
     * Re-emits the current list in a new Event so observers get it again. It does nothing when
     * there is no list yet.
     */
    fun refreshCategoryItems() {
        categoryItems.value?.peekContent()
            ?.let {
                categoryItems.value = Event(it)
            }
    }

    /**
     * Does nothing before any picker list exists. copy keeps every other field of a flipped
     * picker.
     */
    fun toggleColorPickers() {
        colorPickers.value
            ?.let { colors ->
                val newColors = colors.toMutableList()
                // Indices never shift, because each replacement removes and inserts at the same
                // position. Every picker whose code is in toggleIds has its isSelected flipped.
                colors.forEachIndexed { index, colorPicker ->
                    if (toggleIds.contains(colorPicker.manualColorCode)) {
                        val newColor = colors[index].copy(isSelected = !colorPicker.isSelected)
                        newColors.removeAt(index)
                        newColors.add(index, newColor)
                    }
                }
                colorPickers.value = newColors
            }
    }

    /**
     * Drives only the category list through outfitFilterResult, with page 1 by default.
     */
    fun requestOutfitFilter(
        idItem: String? = null,
        idCategory: String? = null,
        currentPage: Int = 1,
        selectedColor: List<String>? = null
    ) {
        // idItem is the color code; selectedColor lists the counts asked for. The same holds in
        // requestColorFilter.
        outfitFilterRequest.value = GetMatchItOutfitsParameter(
            itemId = matchItType, manualColorCode = idItem,
            category = idCategory,
            page = currentPage,
            countBy = selectedColor,
        )
    }

    /**
     * Drives only the color pickers, which also reset defaultFilterId.
     */
    fun requestColorFilter(
        idItem: String? = null, idCategory: String? = null,
        currentPage: Int = 1, selectedColor: List<String>? = null
    ) {
        colorRequest.value = GetMatchItOutfitsParameter(
            itemId = matchItType, manualColorCode = idItem,
            category = idCategory,
            page = currentPage,
            countBy = selectedColor,
        )
    }

    /**
     * isFilterChanged compares against the previous outfit request before it is replaced. Example:
     * previous (color R, no category), then ("tops", R, page 1) gives true, while the same filters
     * on page 2 give false. A first request with no filters gives false.
     */
    fun requestOutfits(categoryId: String? = null, idColorItem: String? = null, currentPage: Int = 1) {
        outfitRequest.value?.apply {
            isFilterChanged =
                (manualColorCode != idColorItem || category != categoryId) && currentPage == 1
        } ?: run {
            isFilterChanged = (categoryId != null || idColorItem != null) && currentPage == 1
        }
        outfitRequest.value = GetMatchItOutfitsParameter(
            itemId = matchItType,
            manualColorCode = idColorItem,
            category = categoryId,
            page = currentPage,
            countBy = null
        )
    }

    /**
     * Same rule, but it compares against the previous closet request, not the outfit request.
     */
    fun requestMyCloset(categoryId: String? = null, idColorItem: String? = null, currentPage: Int = 1) {
        myClosetRequest.value?.apply {
            isFilterChanged =
                (manualColorCode != idColorItem || category != categoryId) && currentPage == 1
        } ?: run {
            isFilterChanged = (categoryId != null || idColorItem != null) && currentPage == 1
        }
        myClosetRequest.value = GetMatchItOutfitsParameter(
            itemId = matchItType,
            manualColorCode = idColorItem,
            category = categoryId,
            page = currentPage,
            countBy = null
        )
    }

    fun setUnDeleteOutfitId(id: Int) {
        unDeleteOutfitId.value = id
    }

    fun resetEvents() {
        resetEvent.value = Event(Unit)
    }

    /**
     * Called with each page's nextPageFlag; isMorePagesAvailable returns it.
     */
    fun setHasMorePages(canLoadMore: Boolean) {
        hasMorePages = canLoadMore
    }

    /**
     * Applies only to parameters built after this call.
     */
    fun setMatchItType(type: Int) {
        matchItType = type
    }

    /**
     * Requests already in flight keep their use case; only later emissions use the new value.
     */
    fun setUseMyClosetSource(useMyCloset: Boolean) {
        useMyClosetSource = useMyCloset
    }

    /**
     * Reloads the flag from preferences and caches it in isColorItTutorialShown.
     */
    fun loadColorItTutorialShown(): Boolean {
        isColorItTutorialShown = preferenceStorage.isShowColorItTutorial
        return isColorItTutorialShown
    }

    fun trackFilterItem() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "GalroLio-MatchIt",
                actionOn = "Filter_Item",
            )
        )
    }

    /**
     * Posts the ids for deletion; the outcome arrives through deleteIdsResult.
     */
    fun requestDeleteIds(idList: List<Int>) {
        deleteIdsRequest.value = DeleteMyClosetRequest(idList)
    }

    fun refreshFilterId() {
        // A chosen filter's count wins. Otherwise the default comes from the last color result,
        // and stays 0 before any color result has arrived.
        colorPickerFilter
            ?.also {
                currentFilterIdEvent.value = Event(it.count)
            } ?: run {
            currentFilterIdEvent.value = Event(defaultFilterId)
        }
    }

    fun showTips() {
        showTipsEvent.value = Event(Unit)
    }

    fun refreshEvents() {
        refreshEvent.value = Event(Unit)
    }

    fun clearFilter() {
        clearFilterEvent.value = Event(Unit)
    }

    /**
     * Returns an empty list while the resource is loading, failed or unset.
     */
    fun currentOutfitCards(): List<OutfitCardModel> {
        return (outfitCardModelsResource.value as? ResourceSuccess<List<OutfitCardModel>>)?.data
            ?: emptyList()
    }


    fun isMorePagesAvailable() = hasMorePages

    /**
     * Exposes the mutable mediator itself, so callers can also set its value.
     */
    val categoryItemsLiveData: MediatorLiveData<Event<List<MatchItCategoryModel>>>
        get() = categoryItems

}
