/*
 * Runs item searches for a search-result screen and logs which result cards users actually see. A
 * keyword, brand and gender filters, a sort order and a page number are packed into an
 * `ItemSearchRequest`. Setting that request on a LiveData triggers the search use case through
 * `switchMap`. Each response is mapped to item card models and handed to the card delegate, which
 * replaces the list on page 1 and appends to it on later pages. `sorting` is lateinit, so it must
 * be set before `loadPage`, `applySorting` or `clearFilters` run; in this class only `applySearch`
 * with a reload sets it without reading it first.
 */
package com.dorritor.circle.architecture.ui.search.result

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import app.feed.model.BrandType
import app.deeplink.observeResource
import app.item.search.ItemSearchRequest
import app.item.search.ItemSearchUseCase
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import app.support.ApiErrorMapper
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting
import com.dorritor.circle.data.source.remote.response.SearchItemResponse
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import discover.decoration.BaseSearchResultViewModel

class ItemSearchResultViewModel(
    private val itemSearchUseCase: ItemSearchUseCase,
    private val itemCardDelegate: ItemCardDelegate
) : BaseSearchResultViewModel(), ItemCardDelegate by itemCardDelegate {

    var productFilters: MutableList<BrandType>? = null
        private set
    var genderFilters: MutableList<OutfitGender>? = null
    private var keywordFilter: ColorPickerModel? = null
    lateinit var sorting: SearchSorting
    var keyword: String? = null
        private set

    private val sortingOptions = arrayOf(SearchSorting.POPULARITY_ITEM, SearchSorting.ARRIVAL_TIME)

    private val searchRequest = MutableLiveData<ItemSearchRequest>()
    /**
     * Because this is a `switchMap`, each new request replaces the previous source, so only the
     * latest request's results reach `searchResults`.
     */
    private val searchResults = searchRequest.switchMap {
        itemSearchUseCase(it)
    }

    val pagingLiveData: LiveData<Resource<List<ItemBusinessModel>>> = itemsResource

    private var page: Int = 1
    private var searchCount: Int? = null

    init {
        // Registers `onSearchResponse` as the handler for results coming from `searchResults` into
        // `itemsResource`.
        itemsResource.observeResource(searchResults, ::onSearchResponse)
    }

    private fun onSearchResponse(textSearchOutfitResponse: SearchItemResponse) {
        hasNextPageLiveDataMutable.setValue(Event(textSearchOutfitResponse.nextPageFlag))
        val models = textSearchOutfitResponse.result.map {
            ItemBusinessModel(
                imName = it.imgName,
                idPfItem = it.idPrItem,
                brandName = it.brandName,
                brandPageUrl = it.brandPageUrl,
                starCount = it.starCount,
                isStared = it.starFlag,
                itemName = it.valueMap.title,
                itemUrl = it.valueMap.imgUrl
            )
        }
        // `page` holds the value last passed to `loadPage`, so a page 1 response replaces the
        // cards, and a response for page 2 or later is appended to them.
        if (page == 1) {
            itemCardDelegate.updateItems(models)
        } else {
            itemCardDelegate.addAllItems(models)
        }
    }

    fun search(
        brands: List<BrandType>? = null,
        genders: List<OutfitGender>? = null
    ) {
        this.genderFilters = genders?.toMutableList()
        this.productFilters = brands?.toMutableList()
        // Each brand counts once, and a non-null gender list counts as one whatever its size. For
        // example, 3 brands plus a gender list give 4, and null lists add 0.
        val count = (productFilters?.size ?: 0) + if (genderFilters != null) 1 else 0
        pagingLiveDataMutable.setValue(Event(count))
    }

    override fun applySearch(keyword: String, count: Int?, shouldReloadRegionData: Boolean?) {
        this.keyword = keyword
        searchCount = count
        if (shouldReloadRegionData == true) {
            sorting = SearchSorting.POPULARITY_ITEM
            // Only genders are passed, so `brands` defaults to null and any brand filters are
            // cleared.
            search(genders = genderFilters)
        }
    }

    override fun applySorting(searchSorting: SearchSorting) {
        // When the chosen sort has the same value as the current one, the method returns early and
        // emits no sorting event.
        if (sorting.value == searchSorting.value) return
        sorting = searchSorting
        sortingLiveDataMutable.setValue(Event(searchSorting))
    }

    override fun loadPage(page: Int) {
        this.page = page
        // A null keyword is sent as an empty title.
        val keywordParam = keyword ?: ""
        val productParam = productFilters?.map { it.value }
        // Genders are sent as null when the list is exactly `[ALL]`, while a list such as `[MEN,
        // ALL]` is sent unchanged. Each page asks for at most 30 results.
        searchRequest.setValue(ItemSearchRequest(
            title = keywordParam,
            brandNames = productParam,
            brandIds = productFilters?.map { it.brandId.toString() },
            genders = genderFilters?.takeIf { it.size != 1 || it[0] != OutfitGender.ALL },
            colorCode = keywordFilter?.manualColorCode,
            sorting = sorting.value,
            resultLimit = 30,
            page = page
        ))
    }

    override fun clearFilters() {
        // If the current sorting matches neither option, `indexOfFirst` returns -1, and that is
        // the index emitted.
        val i = sortingOptions.indexOfFirst { it.value == sorting.value }
        filterLiveDataMutable.setValue(Event(sortingOptions to i))
    }

    // Tracks items that have become fully visible on screen
    override fun bindRecyclerView(recyclerView: RecyclerView, analyticsHelper: AnalyticsHelper) {
        // Stops when there is no value yet or no data to map positions onto.
        val models = pagingLiveData.value?.dataOrDefault(listOf()) ?: return
        val size = models.size
        if (size == 0) return
        val point = IntArray(2)
        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(view)
            // This returns rather than skipping, so once one child falls outside the model list,
            // no later children are checked.
            if (position < 0 || position >= size) {
                return
            }

            val currentModel = models[position]
            if (!currentModel.hasLogged) {
                view.getLocationInWindow(point)
                // `point[1]` is the view's top in the window. With a top of 1800, a height of 300
                // and a screen height of 2000, the bottom is at 2100, so the card is not fully
                // visible and the scan stops.
                if (point[1] + view.measuredHeight > ApiErrorMapper.screenHeight()) {
                    return
                }
                // The flag is set before tracking, so each model is logged at most once across
                // repeated calls.
                currentModel.hasLogged = true
                analyticsHelper.trackEvent(
                    ContentInteraction(
                        source = SearchResultFragment.screenName,
                        actionOn = "Search_Result_Item",
                        objectType = ObjectType.ITEM.type,
                        objectId = currentModel.idPfItem.toString(),
                        objectName = currentModel.brandName + ' ' + currentModel.itemName,
                        condition = "ke=$keyword",
                        actionPosition = position
                    )
                )
            }
        }
    }
}
