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
import tipscard.TipsCardDelegate
import app.tips2.TipsCardModel
import tipslist.TipsListRequest
import tipslist.TipsListUseCase

class TipsListViewModel(
    val getTipsListUseCase: TipsListUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    tipsCardViewModelDelegate: TipsCardDelegate,
    deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate
) : ViewModel(), TipsCardDelegate by tipsCardViewModelDelegate, DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {
    val customerId = preferenceStorage.currentAppRegion2
    private val tipsListRequest: MutableLiveData<TipsListRequest> = MutableLiveData()
    /**
     * Emits nothing until tipsListRequest gets its first value.
     */
    private val tipsListResult = tipsListRequest.switchMap {
        getTipsListUseCase.execute2(it)
    }
    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    val refreshEvent: MutableLiveData<Event<Unit>> = refreshTrigger
    var regionTypes: List<RegionType> = emptyList()
    var sort = Sort.Popularity
    var page = 1
    var hasNextPage = false
    var shouldRefetch = true
    val tipsList: LiveData<Resource<List<TipsCardModel>>> = getTipsCardsResult()

    fun refresh() {
        refreshTrigger.value = Event(Unit)
    }

    fun requestTipsPage(page: Int = 1, sort: Sort = Sort.Popularity) {
        // An empty region selection is sent as null rather than an empty list.
        val regionTypes = if (regionTypes.isEmpty()) {
            null
        } else {
            regionTypes.map { it.value }
        }
        // Each request asks for 50 items; because tipsListResult is a switchMap, a new request
        // drops the result of the previous one.
        tipsListRequest.value = TipsListRequest(regionTypes, 50, page, sort)
    }

    init {
        getTipsCardsResult().addSource(tipsListResult) {
            if (it is ResourceSuccess) {
                // hasNextPage is copied from the latest successful response only; error and
                // loading results leave the previous value in place.
                hasNextPage = it.data.hasNextPage
                val tipsCards = it.data.items.map { item ->
                    TipsCardModel(
                        tipId = item.id,
                        thumbnail = item.imageUrl,
                        likeCount = item.likeCount,
                        commentCount = item.commentCount,
                        uID = item.authorId,
                        name = item.title,
                        userName = item.authorName,
                        detailText = item.description,
                        timestamp = item.createdAt,
                        tags = item.tags,
                        isFollowing = item.isFollowing,
                        isLike = item.isLiked
                    )
                }
                // This reads the page property, not the argument of requestTipsPage, which never
                // writes it; page 1 appends the mapped cards and page 2 replaces them, while any
                // other value leaves the list untouched.
                when (page) {
                    1 -> appendTipsCards(tipsCards)
                    2 -> replaceTipsCards(tipsCards)
                }
            }
            if (it is ResourceLoading && shouldRefetch) {
                shouldRefetch = false
                // Only the first loading state after construction reaches tipsList, because
                // shouldRefetch is cleared here and never set back; later page loads keep the
                // current list on screen.
                getTipsCardsResult().value = Resource.loading()
            }
            if (it is ResourceError) {
                getTipsCardsResult().value = Resource.error(it.error)
            }
        }
    }

    companion object
}
