/*
 * Turns paged tip requests into a resource of TipsCardModel lists. requestTipsPage writes a
 * request, switchMap runs the use case for it, and the init block maps each result into the card
 * resource from the tips card delegate, which tipsList also exposes. Card storage and delete
 * syncing come from the two delegated interfaces.
 */
package com.dorritor.circle.architecture.ui.tips.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.data.entities.Sort
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.domain.usecases.tipslist.TipsListResponse
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate as TipsCardDelegate
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel
import app.factory.usecase.GetTipsListParams as TipsListRequest
import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsListUseCase as TipsListUseCase

class TipsListViewModel(
    val getTipsListUseCase: TipsListUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    tipsCardViewModelDelegate: TipsCardDelegate,
    deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate
) : ViewModel(), TipsCardDelegate by tipsCardViewModelDelegate, DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {
    /**
     * Read once when the view model is built, so later region changes are not reflected here.
     */
    val customerId = preferenceStorage.currentAppRegion
    private val tipsListRequest: MutableLiveData<TipsListRequest> = MutableLiveData()
    /**
     * Each new request starts a new use case call, and only while tipsList has an active observer.
     */
    private val tipsListResult = tipsListRequest.switchMap {
        getTipsListUseCase(it)
    }
    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    val refreshEvent: MutableLiveData<Event<Unit>> = refreshTrigger
    var regionTypes: List<RegionType> = emptyList()
    var sort = Sort.Popularity
    var page = 1
    var hasNextPage = false
    var shouldRefetch = true
    val tipsList: LiveData<Resource<List<TipsCardModel>>> = getTipsCardModelsResource()

    fun refresh() {
        refreshTrigger.value = Event(Unit)
    }

    fun requestTipsPage(page: Int = 1, sort: Sort = Sort.Popularity) {
        // An empty filter is sent as null rather than an empty list. For two selected regions, the
        // request gets their two value fields.
        val regionTypes = if (regionTypes.isEmpty()) {
            null
        } else {
            regionTypes.map { it.value }
        }
        // Each request asks for 50 items; because tipsListResult is a switchMap, a new request
        // drops the result of the previous one. The request carries the chosen sort order.
        tipsListRequest.value = TipsListRequest(regionTypes, 50, page, sort)
    }

    /**
     * This block must follow the declarations of tipsListResult and tipsList, because Kotlin runs
     * initializers in source order and both are used here.
     */
    init {
        getTipsCardModelsResource().addSource(tipsListResult) {
            if (it is ResourceSuccess<TipsListResponse>) {
                // True only when nextPageFlg is exactly true; missing data or a null flag gives
                // false.
                hasNextPage = it.data?.nextPageFlg == true
                val tipsCards = it.data?.tipsList.orEmpty().map { item ->
                    TipsCardModel(
                        id = item.tipsId,
                        userId = item.userId,
                        userAvatarUrl = item.userProfileImageUrl,
                        nickName = item.userNickName,
                        badgeUrl = item.badgeUrl,
                        tipsInfo = item.tipsTitle,
                        tipsImageWidth = item.tipsImageWidth,
                        tipsImageHeight = item.tipsImageHeight,
                        tipsStared = item.starFlag,
                        tipsStarNum = item.tipsStarCount,
                        tipsImageUrl = item.tipsImageUrl,
                        tipsNum = item.tipsImageCount
                    )
                }
                // Branches on the page property, not the argument passed to requestTipsPage: 1
                // goes to addAllTipsCardModels, 2 goes to updateTipsCardModels, and any other
                // value leaves the cards as they are.
                when (page) {
                    1 -> addAllTipsCardModels(tipsCards)
                    2 -> updateTipsCardModels(tipsCards)
                }
            }
            // Loading is forwarded only while shouldRefetch is true, and the flag is then cleared,
            // so later loads do not show loading again until something sets it back.
            if (it is ResourceLoading && shouldRefetch) {
                shouldRefetch = false
                getTipsCardModelsResource().value = Resource.loading()
            }
            if (it is ResourceError) {
                getTipsCardModelsResource().value = Resource.error(it.throwable)
            }
        }
    }

    companion object
}
