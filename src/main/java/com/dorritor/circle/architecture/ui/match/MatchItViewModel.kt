package com.dorritor.circle.architecture.ui.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import matchit.MatchItIdsRequest
import app.di.factory.GetMatchItOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.item.GetMyClosetMatchItOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.item.MatchItOutfit2OutfitModelUseCase
import matchit.MatchItOutfitRequest
import app.di.factory.DeleteMyClosetUseCase

import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetS2SCategoriesUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnDeleteOutfitUseCase
import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.architecture.utils.LiveDataUtils
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import datasync.ItemDataSync

import com.dorritor.circle.architecture.analytics.AnalyticsHelper

import usecase.bind

import tracking.AnalyticsEvent

import filter.ColorPicker
import app.feed.model.MatchItCategory

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

import entity.MatchItEntity
import entity.MatchItGroupEntity
import entity.MatchItItemEntity

import galrolio.MatchItDetailsResult

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate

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
    private val itemDataSyncDelegate: ItemDataSync
) : ViewModel(),
    OutfitCardViewModelDelegate by outfitCardViewModelDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate,
    ItemDataSync by itemDataSyncDelegate {

    companion object {
        const val SOURCE_TYPE_HOME = 1
        const val SOURCE_TYPE_HOME_TIPS = 2
    }

    var selectedCategory: MatchItCategory? = null
    var colorPickerFilter: ColorPicker? = null
    var selectedColorPicker: ColorPicker? = null
    private var defaultFilterId = 0
    var isColorItTutorialShown = false
    private var hasMorePages = false
    var isFilterChanged = false
    private var useMyClosetSource = false
    var sourceType = SOURCE_TYPE_HOME
    private var matchItType = -1

    private val outfitRequest = MutableLiveData<MatchItOutfitRequest>()
    /**
     * The use case is chosen when each request is emitted, so setUseMyClosetSource must be called
     * before the request is posted; switching it later does not re-run an earlier request.
     */
    private val outfitResult = outfitRequest.switchMap {
        val useCase =
            if (isMyClosetSource()) getMyClosetMatchItOutfitsUseCase else getMatchItOutfitsUseCase
        useCase.execute(it)
    }

    /**
     * This request always uses the my-closet use case, whatever isMyClosetSource() returns, unlike
     * outfitRequest, outfitFilterRequest and colorRequest.
     */
    private val myClosetRequest = MutableLiveData<MatchItOutfitRequest>()
    private val myClosetResult = myClosetRequest.switchMap {
        getMyClosetMatchItOutfitsUseCase.execute(it)
    }

    private val outfitFilterRequest = MutableLiveData<MatchItOutfitRequest>()
    private val outfitFilterResult = outfitFilterRequest.switchMap {
        val useCase =
            if (isMyClosetSource()) getMyClosetMatchItOutfitsUseCase else getMatchItOutfitsUseCase
        useCase.execute(it)
    }

    private val colorRequest = MutableLiveData<MatchItOutfitRequest>()
    private val colorResult = colorRequest.switchMap {
        val useCase =
            if (isMyClosetSource()) getMyClosetMatchItOutfitsUseCase else getMatchItOutfitsUseCase
        useCase.execute(it)
    }

    private val categoryItems = MediatorLiveData<Event<List<MatchItCategory>>>()
    private val colorPickers = MediatorLiveData<List<ColorPicker>>()
    val colorPickersValue: LiveData<List<ColorPicker>> = colorPickers
    private val itemsByIdMap = MediatorLiveData<Map<String, MatchItItemEntity>>()
    val itemsByIdLiveDataValue: LiveData<Map<String, MatchItItemEntity>> = itemsByIdMap
    val outfitCardsLiveData: LiveData<Resource<List<OutfitCardModel>>> = outfitCardModels

    private val currentFilterIdEvent = MutableLiveData<Event<Int>>()
    val currentFilterIdValue: LiveData<Event<Int>> = currentFilterIdEvent
    val selectedIds = arrayListOf<String>()
    val toggleIds = arrayListOf<String>()
    private val categoriesResult = MutableLiveData<Resource<List<S2SCategory>>>()
    private val colorPaletteResult = MutableLiveData<Resource<List<MatchItItemEntity>>>()
    private var categoryMap = mutableMapOf<String, S2SCategory>()
    private var colorPaletteMap = mutableMapOf<String, MatchItItemEntity>()
    private var groups = emptyList<MatchItGroupEntity>()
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
    val unDeleteOutfitResultLiveData: LiveData<Resource<MatchItDetailsResult>> =
        unDeleteOutfitId.switchMap {
            unDeleteOutfitUseCase.execute(it)
        }

    init {

        categoryItems.addSource(
            outfitFilterResult
        ) { resource ->
            if (resource is ResourceSuccess) {
                when {
                    // The first successful result fixes the category list. Later results only
                    // update counts for those same ids, so categories missing from the first
                    // result never appear.
                    outfits.isEmpty() -> {
                        outfits = resource.data.items ?: emptyList()
                        categoryItems.value = Event(outfits.map {
                            MatchItCategory(
                                id = it.id,
                                nameGroup = categoryMap[it.id]?.outfitName,
                                isCount = false,
                                count = it.count,
                            )
                        })
                    }
                    else -> {
                        // Counts from the selected color's group come first, then the top-level
                        // items are added. On a duplicate id the top-level item wins, because the
                        // right-hand map overrides in the plus.
                        val groups = (resource.data.outfitGroupItems
                            ?.filter { item -> item.id == selectedColorPicker?.id }
                            ?.flatMap { outfitGroup ->
                                outfitGroup.items
                                    ?.map { it.id to it }
                                    .orEmpty()
                            }
                            ?.toMap()
                            .orEmpty() + resource.data.items?.map { it.id to it }.orEmpty())
                            .toMap()
                        // A category missing from the merged map keeps its first-load count and is
                        // flagged isCount = true. For example, first-load ids [a, b] and merged
                        // ids {a} give a with the new count, and b with its old count and the
                        // flag.
                        categoryItems.value = Event(outfits.map {
                            val item = groups[it.id]
                            MatchItCategory(
                                id = it.id,
                                nameGroup = categoryMap[it.id]?.outfitName,
                                isCount = item == null,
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
            if (resource is ResourceSuccess) {
                // For a selected category, this is the count of the matching item, compared
                // ignoring case. It falls back to target when nothing is selected, nothing
                // matches, or the match has a null count.
                defaultFilterId = selectedCategory
                    ?.let { category ->
                        resource.data.items
                            ?.firstOrNull { item ->
                                item.id.equals(
                                    category.id,
                                    ignoreCase = true
                                )
                            }
                            ?.count
                    }
                    ?: resource.data.target
                // Pickers of the selected category are merged with the top-level outfitGroupItems.
                // On a duplicate id the top-level entry wins.
                val selectedGroups = (resource.data.items
                    ?.filter { group -> group.id == selectedCategory?.id }
                    ?.flatMap { picker ->
                        picker.colorPickers?.map { it.id to it }.orEmpty()
                    }
                    ?.toMap()
                    .orEmpty() + resource.data.outfitGroupItems?.map { it.id to it }.orEmpty())
                    .toMap()
                // The color list always follows the palette order stored in groups, which is
                // filled by dataLoaded. Until the palette has loaded, groups is empty and this
                // yields an empty list.
                val result = groups.map { item ->
                    val color = selectedGroups[item.id]
                    val paletteMap = colorPaletteMap[item.id]
                    ColorPicker(
                        paletteMap?.name,
                        item.id,
                        paletteMap?.hex,
                        color == null,
                        color?.count ?: item.count,
                        false
                    ).apply {
                        // The selected picker is re-pointed to the newly built instance with the
                        // same id, so it reflects the fresh count and isError flag.
                        if (id.equals(selectedColorPicker?.id, ignoreCase = true)) {
                            selectedColorPicker = this
                        }
                    }
                }
                colorPickers.value = result
            }
        }

        this.apply {
            // outfitResult and myClosetResult feed the same outfitCardModels with identical
            // handling, so whichever emits last sets the cards.
            outfitCardModels.addResource(outfitResult) { matchItOutfitEntity ->
                // An empty first page on the home source closes the screen
                if (sourceType != SOURCE_TYPE_HOME || matchItOutfitEntity.outfits.isNotEmpty()) {
                    setHasMorePages(matchItOutfitEntity.canLoadMore)
                    val data = matchItOutfit2OutfitModelUseCase.execute(matchItOutfitEntity.outfits)
                    // A new source is added for every page result and never removed, so earlier
                    // conversions stay attached to outfitCardModels.
                    outfitCardModels.addSource(data) {
                        if (it is ResourceSuccess) {
                            // A sourceType other than the two constants is ignored here, and the
                            // converted cards are dropped.
                            when (sourceType) {
                                SOURCE_TYPE_HOME -> setTopData(it.data)
                                SOURCE_TYPE_HOME_TIPS -> setSpecialData(it.data)
                            }
                        }
                    }
                } else {
                    closeEvent.value = Event(Unit)
                }
            }
            outfitCardModels.addResource(myClosetResult) { matchItOutfitEntity ->
                if (sourceType != SOURCE_TYPE_HOME || matchItOutfitEntity.outfits.isNotEmpty()) {
                    setHasMorePages(matchItOutfitEntity.canLoadMore)
                    val data = matchItOutfit2OutfitModelUseCase.execute(matchItOutfitEntity.outfits)
                    outfitCardModels.addSource(data) {
                        if (it is ResourceSuccess) {
                            when (sourceType) {
                                SOURCE_TYPE_HOME -> setTopData(it.data)
                                SOURCE_TYPE_HOME_TIPS -> setSpecialData(it.data)
                            }
                        }
                    }
                } else {
                    closeEvent.value = Event(Unit)
                }
            }
        }
        // Binding starts both loads. dataLoaded needs both results to leave the loading state
        // before it fills categoryMap, colorPaletteMap and groups.
        getS2SCategoriesUseCase.bind(categoriesResult)
        getColorPaletteUseCase.bind(colorPaletteResult)
    }

    /**
     * This emits Event(false) while either result is still loading. A failed result still counts
     * as loaded, but leaves its map untouched.
     */
    val dataLoaded: LiveData<Event<Boolean>> = LiveDataUtils.zipTwo(
        categoriesResult,
        colorPaletteResult
    ) { categoriesResult, colorPaletteResult ->
        if (categoriesResult !is ResourceLoading && colorPaletteResult !is ResourceLoading) {
            if (categoriesResult is ResourceSuccess) {
                // Categories are keyed by recruitId, which the category lists look up using outfit
                // ids.
                categoriesResult.data.associateByTo(categoryMap) { it.recruitId }
            }
            if (colorPaletteResult is ResourceSuccess) {
                colorPaletteResult.data.associateByTo(colorPaletteMap) { it.id }
                // The exposed map is the same mutable instance, so later associateByTo calls
                // change it in place without a new emission.
                itemsByIdMap.value = colorPaletteMap
                // Each palette entry becomes a group with count 0 and null children. These groups
                // provide the order and fallback counts for the color pickers.
                groups =
                    colorPaletteResult.data.map {
                        MatchItGroupEntity(
                            it.id,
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
    private val deleteIdsRequest = MutableLiveData<MatchItIdsRequest>()
    val deleteIdsResult: LiveData<Resource<Boolean>> =
        deleteIdsRequest.switchMap { deleteMyClosetUseCase.execute(it) }

    /**
     * This clears the in-memory flag and the stored preference together, so the tutorial stays
     * hidden after restart.
     */
    fun hideColorItTutorial() {
        isColorItTutorialShown = false
        preferenceStorage.isShowColorItTutorial = false
    }

    fun isMyClosetSource() = useMyClosetSource

    fun postItemDetail(matchItItemDetail: MatchItItemDetail) {
        itemDetailEvent.value = Event(matchItItemDetail)
    }

    fun refreshCategoryItems() {
        // Re-wrapping the same list in a new Event lets observers consume it again without a new
        // request.
        categoryItems.value?.data
            ?.let {
                categoryItems.value = Event(it)
            }
    }

    fun toggleColorPickers() {
        colorPickers.value
            ?.let { colors ->
                val newColors = colors.toMutableList()
                // Indices never shift, because each replacement removes and inserts at the same
                // position. Every picker whose id is in toggleIds has its isError flipped.
                colors.forEachIndexed { index, colorPicker ->
                    if (toggleIds.contains(colorPicker.id)) {
                        val newColor = colors[index].copy(isError = !colorPicker.isError)
                        newColors.removeAt(index)
                        newColors.add(index, newColor)
                    }
                }
                colorPickers.value = newColors
            }
    }

    fun requestOutfitFilter(
        idItem: String? = null,
        idCategory: String? = null,
        currentPage: Int = 1,
        selectedColor: List<String>? = null
    ) {
        // The parameter names cross over: idItem is sent as id and idCategory as idItem. The same
        // holds in requestColorFilter.
        outfitFilterRequest.value = MatchItOutfitRequest(
            itemType = matchItType, id = idItem,
            idItem = idCategory,
            current = currentPage,
            color = selectedColor,
        )
    }

    fun requestColorFilter(
        idItem: String? = null, idCategory: String? = null,
        currentPage: Int = 1, selectedColor: List<String>? = null
    ) {
        colorRequest.value = MatchItOutfitRequest(
            itemType = matchItType, id = idItem,
            idItem = idCategory,
            current = currentPage,
            color = selectedColor,
        )
    }

    fun requestOutfits(categoryId: String? = null, idColorItem: String? = null, currentPage: Int = 1) {
        // isFilterChanged is true only on page 1 when the category or color id differs from the
        // previous request. With no previous request, any non-null id on page 1 counts as a
        // change.
        outfitRequest.value?.apply {
            isFilterChanged =
                (idItem != idColorItem || id != categoryId) && currentPage == 1
        } ?: run {
            isFilterChanged = (categoryId != null || idColorItem != null) && currentPage == 1
        }
        outfitRequest.value = MatchItOutfitRequest(
            itemType = matchItType,
            id = categoryId,
            idItem = idColorItem,
            current = currentPage,
            color = null
        )
    }

    fun requestMyCloset(categoryId: String? = null, idColorItem: String? = null, currentPage: Int = 1) {
        // This works the same way as requestOutfits, but compares against the last my-closet
        // request.
        myClosetRequest.value?.apply {
            isFilterChanged =
                (idItem != idColorItem || id != categoryId) && currentPage == 1
        } ?: run {
            isFilterChanged = (categoryId != null || idColorItem != null) && currentPage == 1
        }
        myClosetRequest.value = MatchItOutfitRequest(
            itemType = matchItType,
            id = categoryId,
            idItem = idColorItem,
            current = currentPage,
            color = null
        )
    }

    fun setUnDeleteOutfitId(id: Int) {
        unDeleteOutfitId.value = id
    }

    fun resetEvents() {
        resetEvent.value = Event(Unit)
    }

    fun setHasMorePages(canLoadMore: Boolean) {
        hasMorePages = canLoadMore
    }

    fun setMatchItType(type: Int) {
        matchItType = type
    }

    fun setUseMyClosetSource(useMyCloset: Boolean) {
        useMyClosetSource = useMyCloset
    }

    fun loadColorItTutorialShown(): Boolean {
        isColorItTutorialShown = preferenceStorage.isShowColorItTutorial
        return isColorItTutorialShown
    }

    fun trackFilterItem() {
        analyticsHelper.trackEvent(
            AnalyticsEvent(
                screenName = "GalroLio-MatchIt",
                action = "Filter_Item",
            )
        )
    }

    fun requestDeleteIds(idList: List<Int>) {
        deleteIdsRequest.value = MatchItIdsRequest(idList)
    }

    fun refreshFilterId() {
        // A chosen filter's index wins. Otherwise the default comes from the last color result,
        // and stays 0 before any color result has arrived.
        colorPickerFilter
            ?.also {
                currentFilterIdEvent.value = Event(it.index)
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

    fun currentOutfitCards(): List<OutfitCardModel> {
        // While loading or after an error, this returns an empty list instead of the last cards.
        return (outfitCardModels.value as? ResourceSuccess<List<OutfitCardModel>>)?.data
            ?: emptyList()
    }


    fun isMorePagesAvailable() = hasMorePages

    val categoryItemsLiveData: MediatorLiveData<Event<List<MatchItCategory>>>
        get() = categoryItems

}
