/*
 * Runs paged outfit searches and turns each response into outfit cards for a result list. Filters
 * and sorting live in mutable fields; loadPage packs them into an OutfitSearchRequest and posts it
 * to one of two request LiveData, chosen by categoryId, and each is switch-mapped to its own
 * search use case. Both results are observed in init, and page decides whether the cards replace
 * the current list or are appended to it. applySearch stores the keyword and category that later
 * loadPage calls use, and sorting must be assigned before loadPage, applySorting or clearFilters
 * run. bindRecyclerView reads the same card list to send one analytics event per fully visible
 * card that is not yet pinned.
 */
package com.dorritor.circle.architecture.ui.search.result

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.data.source.remote.response.SearchOutfitResponse
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import app.follow.DeleteOutfitUseCase
import app.feed.model.HeightRange
import app.factory.SearchOutfitUseCase
import kotlinx.coroutines.launch
import app.deeplink.observeResource
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate
import com.dorritor.circle.architecture.domain.usecases.search.outfit.OutfitSearchRequest
import com.dorritor.circle.architecture.domain.usecases.search.outfit.OutfitSearchUseCase
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase
import com.dorritor.circle.ui.setting.region.RegionType
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import discover.decoration.BaseSearchResultViewModel
import app.support.ApiErrorMapper

/**
 * Members used here but not declared, such as outfitCardModelsResource, updateOutfitCardModels and
 * the *LiveDataMutable streams, come from the base class or from the two delegates passed in.
 */
class OutfitSearchResultViewModel(
    private val outfitSearchUseCase: OutfitSearchUseCase,
    private val hashtagSearchUseCase: SearchOutfitUseCase,
    private val getAppRegionUseCase: GetAppRegionUseCase,
    private val unDeleteOutfitUseCase: DeleteOutfitUseCase,
    outfitCardViewModelDelegate: OutfitCardViewModelDelegate,
    private val preferenceStorage: PreferenceStorage,
    deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate,
) : BaseSearchResultViewModel(),
    OutfitCardViewModelDelegate by outfitCardViewModelDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {
    /**
     * Null means no region has been chosen yet; applySearch then fills it from the app region
     * before setting filters.
     */
    var selectedRegions: List<RegionType>? = null
    var selectedGenders: List<OutfitGender>? = null
    /**
     * A min of -1 or a max of 999 is sent as null by loadPage, leaving that side of the range
     * open.
     */
    var selectedHeightRange: HeightRange? = null
        private set
    var selectedTopColorPicker: ColorPickerModel? = null
        private set
    var selectedBottomColorPicker: ColorPickerModel? = null
        private set
    /**
     * Reading this before it is assigned throws; applySearch assigns it only when sorting by
     * popularity is requested.
     */
    lateinit var sorting: SearchSorting
    var keyword: String? = null
        private set
    /**
     * Only SearchCategory.OUTFIT.key routes to the outfit search; null or any other value goes to
     * the hashtag search.
     */
    private var categoryId: Int? = null
    /**
     * Kept so the result observers know whether the response belongs to the first page or a later
     * one.
     */
    private var page: Int = 1
    var includeAll = true

    /** Set while a post-now button floats over the list, which then ends with a taller spacer. */
    var showPostNow = false

    fun needsExtraBottomSpace(): Boolean = showPostNow

    /**
     * The order fixes the index clearFilters posts: POPULARITY is 0 and UPLOADED_TIME is 1.
     */
    private val sortings = arrayOf(SearchSorting.POPULARITY, SearchSorting.UPLOADED_TIME)

    private val outfitSearchParams = MutableLiveData<OutfitSearchRequest>()
    /**
     * switchMap starts a use-case call for each new request and drops the previous source, so a
     * late response to an older request no longer reaches searchResult.
     */
    private val searchResult = outfitSearchParams.switchMap { outfitSearchUseCase(it) }
    private val hashtagSearchParams = MutableLiveData<OutfitSearchRequest>()
    private val hashtagSearchResult =
        hashtagSearchParams.switchMap { hashtagSearchUseCase(it) }

    /**
     * All three expose the same card resource; this one wraps each value in an Event so observers
     * can consume it once.
     */
    val selectedStateEvent = outfitCardModelsResource.map { Event(it) }
    private val selectedStateCache = outfitCardModelsResource
    val selectedStateRaw = outfitCardModelsResource

    private val unDeleteRequest = MutableLiveData<Int>()
    /**
     * Each new outfit id starts a fresh undelete call; only the latest request's result is
     * forwarded.
     */
    val unDeleteResult = unDeleteRequest.switchMap { unDeleteOutfitUseCase(it) }

    val currentAppRegion = preferenceStorage.currentAppRegion

    fun unDeleteOutfit(outfitId: Int) {
        unDeleteRequest.value = outfitId
    }

    /**
     * Clears only the colour pickers; regions, genders and height range stay as they are.
     */
    private fun resetSelection() {
        selectedTopColorPicker = null
        selectedBottomColorPicker = null
        refreshLiveDataMutable.value = Event(Unit)
    }

    fun setColorPickers(first: ColorPickerModel?, second: ColorPickerModel?) {
        selectedTopColorPicker = first
        selectedBottomColorPicker = second
        // Posts both pickers as one pair so observers receive them together.
        selectedItemsLiveDataMutable.value = Event(first to second)
    }

    /**
     * Every parameter defaults to null, so a call with fewer arguments clears the rest;
     * applySearch passes only regions and genders, which drops the height range and both colours.
     */
    fun setFilters(
        regions: List<RegionType>? = null,
        genders: List<OutfitGender>? = null,
        heightRange: HeightRange? = null,
        topColorPicker: ColorPickerModel? = null,
        bottomColorPicker: ColorPickerModel? = null
    ) {
        this.selectedTopColorPicker = topColorPicker
        this.selectedBottomColorPicker = bottomColorPicker
        this.selectedRegions = regions
        this.selectedGenders = genders
        this.selectedHeightRange = heightRange
        // The posted count sums the region entries, one for a gender list, a constant one, and one
        // per colour picker; two regions with genders set and no colours give 2 + 1 + 1 + 0 + 0 =
        // 4.
        pagingLiveDataMutable.value =
            Event(
                (this.selectedRegions?.size ?: 0)
                        + (if (this.selectedGenders == null) 0 else 1)
                        + 1
                        + (if (this.selectedTopColorPicker == null) 0 else 1)
                        + (if (this.selectedBottomColorPicker == null) 0 else 1)
            )
    }

    /**
     * Any value that is not a success resource, such as loading, an error or no value yet, yields
     * an empty list.
     */
    fun currentOutfitsOrEmpty(): List<OutfitCardModel> {
        return selectedStateCache.value.let {
            (it as? Success<List<OutfitCardModel>?>)?.data
        } ?: emptyList()
    }

    init {
        // The next-page flag is posted before the cards are built, so paging state follows every
        // response, even an empty one.
        outfitCardModelsResource.observeResource(searchResult) { response: SearchOutfitResponse ->
            hasNextPageLiveDataMutable.value = Event(response.nextPageFlag)

            val outfitCardModels =
                response.outfits.map { outfitRemote: Outfit ->
                    OutfitCardModel(
                        outfitId = outfitRemote.idOutFit,
                        imageUrl = outfitRemote.sourceImageURL,
                        nickname = outfitRemote.userApp.nickname,
                        caption = outfitRemote.caption,
                        commentCount = outfitRemote.commentCount.toInt(),
                        starCount = outfitRemote.starCount.toInt(),
                        isStared = outfitRemote.starFlag,
                        hideComment = outfitRemote.hideComment,
                        hideStar = outfitRemote.hideStar
                    )
                }

            // Page 1 replaces the list, so a new search or sort starts clean; any other page
            // appends to what is shown.
            if (page == 1) {
                updateOutfitCardModels(outfitCardModels)
            } else {
                addAllOutfitCardModels(outfitCardModels)
            }
        }
        // Same mapping as the outfit observer, fed by the hashtag search instead.
        outfitCardModelsResource.observeResource(hashtagSearchResult) { response: SearchOutfitResponse ->
            hasNextPageLiveDataMutable.value = Event(response.nextPageFlag)

            val outfitCardModels =
                response.outfits.map { outfitRemote: Outfit ->
                    OutfitCardModel(
                        outfitId = outfitRemote.idOutFit,
                        imageUrl = outfitRemote.sourceImageURL,
                        nickname = outfitRemote.userApp.nickname,
                        caption = outfitRemote.caption,
                        commentCount = outfitRemote.commentCount.toInt(),
                        starCount = outfitRemote.starCount.toInt(),
                        isStared = outfitRemote.starFlag,
                        hideComment = outfitRemote.hideComment,
                        hideStar = outfitRemote.hideStar
                    )
                }

            if (page == 1) {
                updateOutfitCardModels(outfitCardModels)
            } else {
                addAllOutfitCardModels(outfitCardModels)
            }
        }
    }

    /**
     * Stores the page first, because the observers in init read it when the response arrives.
     */
    override fun loadPage(page: Int) {
        this.page = page

        val range = this.selectedHeightRange
        // With a range of min -1 and max 170, heightFrom becomes null and heightTo becomes 170.
        val heightFrom = if (range?.min == -1) null else range?.min
        val heightTo = if (range?.max == 999) null else range?.max
        // A null keyword is sent as an empty string.
        val keyword = this.keyword.orEmpty()
        // A single ALL entry means no gender filter
        val outfitGenders =
            if (selectedGenders?.singleOrNull() == OutfitGender.ALL) null else selectedGenders

        val upColorCode = selectedTopColorPicker?.manualColorCode
        val bottomColorCode = selectedBottomColorPicker?.manualColorCode
        val sortingValue = sorting.value

        // Each request asks for 30 outfits of the given page.
        val params = OutfitSearchRequest(
            keyword, selectedRegions,
            outfitGenders, heightFrom, heightTo, upColorCode, bottomColorCode, sortingValue,
            includeAll, 30, page
        )

        // Only one of the two searches runs per call, so the other result LiveData keeps its last
        // value.
        if (categoryId == SearchCategory.OUTFIT.key)
            outfitSearchParams.value = params
        else
            hashtagSearchParams.value = params
    }

    /**
     * Keyword and category are always stored, but this does not load a page itself; filters are
     * reset only when popularity sorting is requested.
     */
    override fun applySearch(keyword: String, categoryId: Int?, sortByPopularity: Boolean?) {
        this.keyword = keyword
        this.categoryId = categoryId
        if (sortByPopularity == true) {
            this.sorting = SearchSorting.POPULARITY
            // Clears the colour pickers before the coroutine below sets regions and genders again.
            resetSelection()

            // setFilters runs inside the coroutine, so its paging event may be posted after this
            // method returns.
            viewModelScope.launch {
                if (selectedRegions != null) {
                    setFilters(selectedRegions, selectedGenders)
                } else {
                    // If the region lookup fails, dataOrDefault gives null, which is then passed
                    // to findRegionByCode.
                    val regionCode = getAppRegionUseCase(Unit).dataOrDefault(null)
                    val regionType = RegionUtils.findRegionByCode(regionCode)
                    selectedRegions = RegionUtils.getRelatedRegions(regionType)
                    setFilters(selectedRegions, selectedGenders)
                }
            }
        }
    }

    override fun applySorting(searchSorting: SearchSorting) {
        // Sortings are compared by value, so choosing the current one posts no event and triggers
        // no reload.
        if (sorting.value == searchSorting.value) {
            return
        }
        this.sorting = searchSorting
        sortingLiveDataMutable.value = Event(searchSorting)
    }

    override fun clearFilters() {
        // If the current sorting is not in sortings, the index is -1.
        val index = sortings.indexOfFirst {
            it.value == sorting.value
        }
        // No filter field is changed here; the available sortings and the current index are only
        // posted for observers.
        filterLiveDataMutable.value = Event(sortings to index)
    }

    override fun bindRecyclerView(
        recyclerView: RecyclerView,
        analyticsHelper: AnalyticsHelper
    ) {
        // The current result is read on every call, so cards scrolled into view later are
        // tracked too; pinned cards are skipped below.
        val outfitCards =
            selectedStateRaw
                .value
                ?.dataOrDefault(emptyList())
        outfitCards?.let { models ->
            val size = models.size
            // With no cards there is nothing to match the visible children against.
            if (size == 0) return

            val rect = IntArray(2)
            val childCount = recyclerView.childCount

            for (i in 0 until childCount) {
                val itemView = recyclerView.getChildAt(i)
                val index = recyclerView.getChildAdapterPosition(itemView)
                // A child outside the list ends the whole pass rather than just skipping that
                // child.
                if (index < 0 || index >= size) {
                    return
                }
                val model = models[index]
                if (model.pinned) {
                    continue
                }
                // getLocationInWindow puts x in rect[0] and y in rect[1], so only the top edge is
                // read.
                itemView.getLocationInWindow(rect)
                val top = rect[1]
                // Stop at the first item whose bottom edge lies past the tracked height
                if (top + itemView.measuredHeight > ApiErrorMapper.screenHeight()) {
                    return
                }

                // Marked before tracking so that later calls skip this card and each card object
                // is reported once.
                model.pinned = true

                analyticsHelper.track(
                    ContentInteraction(
                        source = SearchResultFragment.screenName,
                        actionOn = "Search_Result_Outfit_List",
                        objectType = ObjectType.OUTFIT.type,
                        objectName = model.caption,
                        objectId = model.outfitId.toString(),
                        condition = "ke=" + this.keyword,
                        actionPosition = index
                    )
                )
            }
        }
    }

}
