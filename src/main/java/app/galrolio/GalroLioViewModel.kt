/*
 * Drives a match-it outfit screen that loads outfit pages filtered by color and category, along
 * with the category and color counts, and exposes them as LiveData. Each request is a parameter
 * pushed into a MutableLiveData input, and switchMap turns it into a use-case call. Results flow
 * into the state from getSelectedState(), into category models, or into color picker models.
 * Category and color-palette lookups start at construction and fill the caches the count handlers
 * read for display names, hex codes and the full color list. updateOutfitId should run before any
 * fetch, and mode, selectedCategory and lastSelectedItem are read when a result arrives, not when
 * it was requested.
 */
package app.galrolio

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.observeResource
import app.di.factory.DeleteMyClosetRequest
import app.di.factory.DeleteMyClosetUseCase
import app.di.factory.GetMatchItOutfitsAltUseCase
import app.di.factory.GetMatchItOutfitsParameter
import app.di.factory.GetMatchItOutfitsUseCase
import app.di.factory.OutfitCardsUseCase
import app.di.factory2.GetOutfitCategoriesUseCase
import app.di.factory2.GetOutfitTagsUseCase
import app.feed.model.ColorPaletteItemResponse
import app.feed.model.ColorSummary
import app.feed.model.MatchItCategory
import app.feed.model.OutfitSearchResult
import app.notification.usecase.UnDeleteOutfitUseCase
import app.injection.usecases.OutfitCardView
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.support.LiveDataCombiner
import app.sqlite.execute
import app.viewmodel.ClosetController
import app.viewmodel.PinController
import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

/**
 * Implements OutfitCardView, ClosetController and PinController by forwarding to the constructor's
 * delegates; the two lookup use cases declared without val are used only in the init block.
 */
class GalroLioViewModel(
    private val getMatchItOutfitsUseCase: GetMatchItOutfitsUseCase,
    private val deleteMyClosetUseCase: DeleteMyClosetUseCase,
    private val getMyClosetMatchItOutfitsUseCase: GetMatchItOutfitsAltUseCase,
    private val matchItOutfit2OutfitModelUseCase: OutfitCardsUseCase,
    getS2SCategoriesUseCase: GetOutfitCategoriesUseCase,
    getColorPaletteUseCase: GetOutfitTagsUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val outfitCardViewModelDelegate: OutfitCardView,
    private val analyticsHelper: AnalyticsHelper,
    private val unDeleteOutfitUseCase: UnDeleteOutfitUseCase,
    deleteOutfitDataSyncDelegate: ClosetController,
    itemDataSyncDelegate: PinController
) : ViewModel(), OutfitCardView by outfitCardViewModelDelegate,
    ClosetController by deleteOutfitDataSyncDelegate,
    PinController by itemDataSyncDelegate {

    companion object

    /**
     * Copied from nextPageFlag of the latest page result that was not discarded as an empty
     * first-mode result.
     */
    var isLastPage = false
        private set

    /**
     * Recomputed by setMatchItFilter and setMyClosetFilter on each call; it stays public so
     * callers can reset it.
     */
    var isFilterChanged = false

    // when set, outfits are loaded from my closet instead of match it
    var isMyCloset: Boolean = false

    /**
     * Its categoryName is matched case-insensitively when picking categoryCount, but
     * case-sensitively when collecting the category's nested colors.
     */
    var selectedCategory: MatchItCategoryModel? = null
    /**
     * When set, postItemCount reports its count instead of categoryCount.
     */
    var selectedItem: ColorPickerModel? = null
    /**
     * Compared with result colors by manualColorCode, and replaced by the freshly built model
     * whenever colorPickerModels is rebuilt.
     */
    var lastSelectedItem: ColorPickerModel? = null

    // item count of the selected category, or the total count when none matches
    private var categoryCount = 0

    var isShowTutorial: Boolean = false

    /**
     * In mode 1 an empty page fires emptyResultEvent and converted cards go to updateItems; in
     * mode 2 they go to setOutfits; in any other mode the conversion runs but its cards are not
     * applied.
     */
    var mode = 1
    /**
     * Stays -1 until updateOutfitId is called, and it is sent in every request parameter built
     * here.
     */
    private var outfitId = -1

    private val matchItFilterInput = MutableLiveData<GetMatchItOutfitsParameter>()
    /**
     * isMyCloset is read when switchMap calls this function for a new parameter, so changing it
     * does not redo the current request.
     */
    private val matchItFilterResult = matchItFilterInput.switchMap { matchItParam ->
        if (isMyCloset) this.getMyClosetMatchItOutfitsUseCase(
            matchItParam
        ) else this.getMatchItOutfitsUseCase(matchItParam)
    }

    private val myClosetFilterInput = MutableLiveData<GetMatchItOutfitsParameter>()
    /**
     * Always uses the closet use case, whatever isMyCloset says.
     */
    private val myClosetFilterResult = myClosetFilterInput.switchMap { param ->
        this.getMyClosetMatchItOutfitsUseCase(param)
    }

    private val categoryCountInput = MutableLiveData<GetMatchItOutfitsParameter>()
    /**
     * Same source choice as matchItFilterResult, but its results only feed matchItCategories.
     */
    private val categoryCountResult = categoryCountInput.switchMap { matchItParam ->
        if (isMyCloset) this.getMyClosetMatchItOutfitsUseCase(
            matchItParam
        ) else this.getMatchItOutfitsUseCase(matchItParam)
    }

    private val colorCountInput = MutableLiveData<GetMatchItOutfitsParameter>()
    /**
     * Its results only feed colorPickerModels and categoryCount.
     */
    private val colorCountResult = colorCountInput.switchMap { matchItParam ->
        if (isMyCloset) this.getMyClosetMatchItOutfitsUseCase(
            matchItParam
        ) else this.getMatchItOutfitsUseCase(matchItParam)
    }

    /**
     * Each value is a fresh Event, so a list already consumed by an observer can be delivered
     * again through refreshCategories.
     */
    val matchItCategories = MediatorLiveData<Event<List<MatchItCategoryModel>>>()

    private val colorPickerModels = MediatorLiveData<List<ColorPickerModel>>()
    val colorPickerModelsLiveData: LiveData<List<ColorPickerModel>> = colorPickerModels

    private val colorPaletteState = MediatorLiveData<Map<String, ColorPaletteItemResponse>>()
    val colorPaletteLiveData: LiveData<Map<String, ColorPaletteItemResponse>> = colorPaletteState

    /**
     * Holds whatever getSelectedState() returns during construction, the same object the init
     * block feeds outfit pages into.
     */
    val outfitsResult: LiveData<Resource<List<OutfitCardModel>>> = getSelectedState()

    private val itemCountTrigger = MutableLiveData<Event<Int>>()
    val itemCountEvent: LiveData<Event<Int>> = itemCountTrigger

    val selectedOutfits = arrayListOf<OutfitCardModel>()
    /**
     * Read by updateSelectAllStates to decide which colors have their select-all flag toggled.
     */
    val selectedColorCodes = arrayListOf<String>()

    private val categoriesResult = MutableLiveData<Resource<List<S2SCategory>>>()
    private val colorPalettesResult = MutableLiveData<Resource<List<ColorPaletteItemResponse>>>()

    // to cache type colors and use them for display
    private var categoryMap: MutableMap<String, S2SCategory> = mutableMapOf()
    /**
     * Keyed by manualColorCode, filled once both lookups have finished; colorPaletteLiveData
     * exposes this same map instance.
     */
    private var colorPaletteMap = mutableMapOf<String, ColorPaletteItemResponse>()
    /**
     * Full palette with every count at 0, used as the row template for each colorPickerModels
     * rebuild; it stays empty until the palette lookup succeeds.
     */
    private var colorItems: List<ColorSummary> = emptyList()
    /**
     * The first category list received; later results only change the flags and counts of these
     * entries and never add categories.
     */
    private var initialCategories: List<MatchItCategory> = emptyList()

    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>> = refreshTrigger

    private val closetRefreshTrigger = MutableLiveData<Event<Unit>>()
    val closeClosetEvent: LiveData<Event<Unit>> = closetRefreshTrigger

    private val hideTutorialTrigger = MutableLiveData<Event<Unit>>()
    val hideTriggerEvent: LiveData<Event<Unit>> = hideTutorialTrigger

    private val itemDetailTrigger = MutableLiveData<Event<MatchItItemDetail>>()
    val itemDetailEvent: LiveData<Event<MatchItItemDetail>> = itemDetailTrigger

    private val emptyResultTrigger = MutableLiveData<Event<Unit>>()
    val emptyResultEvent: LiveData<Event<Unit>> = emptyResultTrigger

    private val updatePending = MutableLiveData<Event<Unit>>()
    val updatedEvent: LiveData<Event<Unit>> = updatePending

    private val unDeleteInput = MutableLiveData<Int>()
    val unDeleteResult = unDeleteInput.switchMap {
        this.unDeleteOutfitUseCase(it)
    }

    init {
        // Only Success results are used, and the data is cast to OutfitSearchResult without a type
        // check.
        matchItCategories.addSource(categoryCountResult) { resource ->
            when (resource) {
                is Success -> {
                    (resource.data as OutfitSearchResult).let { matchItOutfitEntity ->
                        if (initialCategories.isEmpty()) {
                            // A first result with null categories leaves initialCategories empty,
                            // so the next result is treated as the first again.
                            val categories = matchItOutfitEntity.categories ?: emptyList()
                            initialCategories = categories
                            matchItCategories.value = Event(
                                categories.map { item ->
                                    MatchItCategoryModel(
                                        item.category,
                                        categoryMap[item.category]?.displayName,
                                        false,
                                        item.count
                                    )
                                }
                            )
                        } else {
                            // Nested categories of the color matching lastSelectedItem go in
                            // first, then top-level categories overwrite equal keys; for example
                            // nested "tops" with count 3 and top-level "tops" with count 5 yields
                            // 5.
                            val map = mutableMapOf<String, MatchItCategory>()
                            matchItOutfitEntity.colors?.forEach { color ->
                                if (color.manualColorCode == lastSelectedItem?.manualColorCode) {
                                    color.categories?.forEach {
                                        map[it.category] = it
                                    }
                                }
                            }
                            matchItOutfitEntity.categories?.forEach { item ->
                                map[item.category] = item
                            }
                            // Each initial category gets true as its third argument when the
                            // latest result no longer contains it, and it falls back to its
                            // initial count in that case.
                            matchItCategories.value = Event(
                                initialCategories.map { item ->
                                    val category = map[item.category]
                                    MatchItCategoryModel(
                                        item.category,
                                        categoryMap[item.category]?.displayName,
                                        category == null,
                                        category?.count ?: item.count
                                    )
                                }
                            )
                        }
                    }
                }

                else -> Unit
            }
        }

        // Rebuilds the color picker rows from colorItems, so colors missing from the palette
        // lookup never appear even if the result contains them.
        colorPickerModels.addSource(colorCountResult) { resource ->
            when (resource) {
                is Success -> {
                    (resource.data as OutfitSearchResult).let { outfitSearchResult ->
                        selectedCategory?.let { categoryModel ->
                            val category =
                                outfitSearchResult.categories?.firstOrNull { item ->
                                    item.category.equals(
                                        categoryModel.categoryName,
                                        ignoreCase = true
                                    )
                                }
                            // With a selected category that the result lacks, the total count is
                            // used, the same as with no selection.
                            if (category != null) {
                                categoryCount = category.count
                            }
                            //all items
                            else {
                                categoryCount = outfitSearchResult.totalCount
                            }
                        } ?: run {
                            //all items
                            categoryCount = outfitSearchResult.totalCount
                        }

                        // Nested colors of the selected category go in first, then top-level
                        // colors overwrite equal codes.
                        val map = mutableMapOf<String, ColorSummary>()
                        outfitSearchResult.categories?.forEach { item ->
                            if (item.category == selectedCategory?.categoryName) {
                                item.colors?.forEach {
                                    map[it.manualColorCode] = it
                                }
                            }
                        }
                        outfitSearchResult.colors?.forEach { item ->
                            map[item.manualColorCode] = item
                        }
                        val array = colorItems.map { item ->
                            val colorPalette = colorPaletteMap[item.manualColorCode]
                            val colorItem = map[item.manualColorCode]
                            // isSelected is true when the result has no entry for this color, and
                            // then the count falls back to the template's 0.
                            ColorPickerModel(
                                hexColorCode = colorPalette?.hexColorCode,
                                manualColorCode = item.manualColorCode,
                                displayName = colorPalette?.displayName,
                                isSelected = colorItem == null,
                                count = colorItem?.count ?: item.count,
                                isSelectAll = false
                            ).apply {
                                if (manualColorCode.equals(
                                        lastSelectedItem?.manualColorCode,
                                        ignoreCase = true
                                    )
                                ) {
                                    // Points lastSelectedItem at the rebuilt instance so later
                                    // comparisons and selections use current counts.
                                    lastSelectedItem = this
                                }
                            }
                        }
                        colorPickerModels.value = array
                    }
                }

                else -> Unit
            }
        }

        // The lambda receives the search result from the match-it source.
        getSelectedState().observeResource(matchItFilterResult) { matchItOutfitEntity ->
            if (mode == 1 && matchItOutfitEntity.items.isEmpty()) {
                emptyResultTrigger.value = Event(Unit)
            } else {
                isLastPage = matchItOutfitEntity.nextPageFlag
                // Each page adds another conversion source to the selected state, and mode is read
                // only when that conversion succeeds.
                getSelectedState().addSource(matchItOutfit2OutfitModelUseCase(matchItOutfitEntity.items)) { resource ->
                    when (resource) {
                        is Success -> (resource.data as List<OutfitCardModel>).let {
                            when (mode) {
                                1 -> updateItems(it)
                                2 -> setOutfits(it)
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }

        // Same handling as above, but for pages requested through setMyClosetFilter.
        getSelectedState().observeResource(myClosetFilterResult) { matchItOutfitEntity ->
            if (mode == 1 && matchItOutfitEntity.items.isEmpty()) {
                emptyResultTrigger.value = Event(Unit)
            } else {
                isLastPage = matchItOutfitEntity.nextPageFlag
                getSelectedState().addSource(matchItOutfit2OutfitModelUseCase(matchItOutfitEntity.items)) { resource ->
                    when (resource) {
                        is Success -> (resource.data as List<OutfitCardModel>).let {
                            when (mode) {
                                1 -> updateItems(it)
                                2 -> setOutfits(it)
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }

        // Both lookups start during construction; their resources land in the two inputs that
        // combinedDataEvent combines.
        getS2SCategoriesUseCase.execute(categoriesResult)
        getColorPaletteUseCase.execute(colorPalettesResult)
    }

    /**
     * Emits Event(false) while either lookup is loading; once neither is, it fills the caches and
     * emits Event(true) even if one of them failed.
     */
    val combinedDataEvent: LiveData<Event<Boolean>> = LiveDataCombiner.combine(
        categoriesResult, colorPalettesResult
    ) { categoryResource, colorPaletteResource ->
        if ((categoryResource !is Loading) && (colorPaletteResource !is Loading)) {
            // Keyed by categoryName, which the category handlers use for displayName; before this
            // runs, display names come out null.
            if (categoryResource is Success) {
                (categoryResource.data as List<S2SCategory>).forEach { item ->
                    categoryMap[item.categoryName] = item
                }
            }

            if (colorPaletteResource is Success) {
                val list = colorPaletteResource.data as List<ColorPaletteItemResponse>
                list.forEach { item ->
                    colorPaletteMap[item.manualColorCode] = item
                }
                // Exposes the same mutable map instance, so later writes to colorPaletteMap are
                // visible through it without a new emission.
                colorPaletteState.value = colorPaletteMap
                colorItems = list.map { item ->
                    ColorSummary(
                        manualColorCode = item.manualColorCode,
                        count = 0,
                        categories = null
                    )
                }
            }
            Event(true)
        } else Event(false)
    }

    private val deleteTrigger = MutableLiveData<DeleteMyClosetRequest>()
    /**
     * Each DeleteMyClosetRequest set by deleteOutfitsByIds starts a new delete call.
     */
    val deleteEvent = deleteTrigger.switchMap {
        this.deleteMyClosetUseCase(it)
    }

    fun dismissTutorial() {
        isShowTutorial = false
        // Persists the choice, so the next checkShowTutorial also returns false.
        preferenceStorage.isShowMatchItTutorial = false
    }

    fun showItemDetail(matchItItemDetail: MatchItItemDetail) {
        itemDetailTrigger.value = Event(matchItItemDetail)
    }

    fun refreshCategories() {
        // Does nothing before the first category result; otherwise it wraps the current list in a
        // new Event so it is delivered again.
        matchItCategories.value?.peekContent()?.let {
            matchItCategories.value = Event(it)
        }
    }

    /**
     * Does nothing until colorPickerModels has a value.
     */
    fun updateSelectAllStates() {
        val cardList = colorPickerModels.value ?: return
        val updatedList = cardList.toMutableList()

        cardList.forEachIndexed { index, item ->
            if (selectedColorCodes.contains(item.manualColorCode)) {
                // Toggles rather than sets: with codes A and C in selectedColorCodes and rows A,
                // B, C, rows A and C flip isSelectAll and row B keeps it; calling twice restores
                // the original flags.
                val updatedItem = cardList[index].copy(isSelectAll = !item.isSelectAll)
                updatedList.removeAt(index)
                updatedList.add(index, updatedItem)
            }
        }

        colorPickerModels.value = updatedList
    }

    fun fetchCategoryCounts(color: String? = null, category: String? = null, page: Int = 1, manuColorCode: List<String>? = null) {
        // Unlike the outfit filters, these count requests forward manualColorCodes.
        categoryCountInput.value = GetMatchItOutfitsParameter(outfitId, color, category, page, manualColorCodes = manuColorCode)
    }

    fun fetchColorCounts(color: String? = null, category: String? = null, page: Int = 1, manuColorCode: List<String>? = null) {
        colorCountInput.value = GetMatchItOutfitsParameter(outfitId, color, category, page, manualColorCodes = manuColorCode)
    }

    /**
     * Changing the parameter always starts a new request, even when it equals the previous one.
     */
    fun setMatchItFilter(color: String? = null, category: String? = null, page: Int = 1) {
        matchItFilterInput.value?.also {
            // For example, previous category "tops" and new "bottoms" gives true on page 1 and
            // false on page 2; the same filters on page 1 give false.
            isFilterChanged = (it.category != category || it.color != color) && page == 1
        } ?: matchItFilterInput.takeIf {
            it.value == null
        }?.also {
            // Reached only on the first call, where any non-null filter on page 1 counts as a
            // change.
            isFilterChanged = (color != null || category != null) && page == 1
        }
        matchItFilterInput.value = GetMatchItOutfitsParameter(outfitId, color, category, page, manualColorCodes = null)
    }

    fun setMyClosetFilter(color: String? = null, category: String? = null, page: Int = 1) {
        // Same change rule as setMatchItFilter, applied to the closet input's own last parameter.
        myClosetFilterInput.value?.also {
            isFilterChanged = (it.category != category || it.color != color) && page == 1
        } ?: myClosetFilterInput.takeIf {
            it.value == null
        }?.also {
            isFilterChanged = (color != null || category != null) && page == 1
        }
        myClosetFilterInput.value = GetMatchItOutfitsParameter(outfitId, color, category, page, manualColorCodes = null)
    }

    fun unDeleteOutfit(id: Int) {
        unDeleteInput.value = id
    }

    fun notifyUpdated() {
        updatePending.value = Event(Unit)
    }

    fun updateOutfitId(id: Int) {
        outfitId = id
    }

    fun checkShowTutorial(): Boolean {
        // Overwrites the in-memory flag with the stored preference each time it is called.
        isShowTutorial = preferenceStorage.isShowMatchItTutorial
        return isShowTutorial
    }

    /**
     * Uses fixed source and action labels for the tracked interaction.
     */
    fun trackFilterItemClick() {
        analyticsHelper.track(
            UserInteraction(
                source = "GalroLio-MatchIt", actionOn = "Filter_Item"
            )
        )
    }

    fun postItemCount() {
        // A selected color takes priority; otherwise the count saved by the last color-count
        // result is posted, which is 0 before any result arrives.
        selectedItem?.let {
            itemCountTrigger.value = Event(it.count)
        } ?: run {
            itemCountTrigger.value = Event(categoryCount)
        }
    }

    fun deleteOutfitsByIds(idList: List<String>) {
        deleteTrigger.value = DeleteMyClosetRequest(idList)
    }

    fun requestRefresh() {
        refreshTrigger.value = Event(Unit)
    }

    fun triggerHideTutorial() {
        hideTutorialTrigger.value = Event(Unit)
    }

    fun triggerCloset() {
        closetRefreshTrigger.value = Event(Unit)
    }

    fun getCurrentOutfitCards(): List<OutfitCardModel> =
        (getSelectedState().value as? Success<List<OutfitCardModel>>)?.data ?: emptyList()
}
