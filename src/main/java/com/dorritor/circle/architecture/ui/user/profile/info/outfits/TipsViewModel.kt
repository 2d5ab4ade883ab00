/*
 * Loads a user's tips page by page into tips card models. loadTips sets a request, switchMap runs
 * the owner-tips use case, and the init observer feeds each state into the card-list resource and
 * paging fields that the base view model owns. refreshStatus is read here but not set, and it
 * decides whether a page replaces or extends the list.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.outfits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.TipsBaseViewModel as BaseCardViewModel
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetOwnerTipsUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetOwnerTipsParams as TipsRequest
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate as TipsCardDelegate
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel

/**
 * The use case and the card delegate are plain constructor parameters. The use case is used only
 * by the tipsResult initializer, and the card delegate is passed to the base class.
 */
class TipsViewModel(
    getOwnerTipsUseCase: GetOwnerTipsUseCase,
    tipsCardViewModelDelegate: TipsCardDelegate,
    private val deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate
) : BaseCardViewModel(tipsCardViewModelDelegate), DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {

    private val _tipsRequest = MutableLiveData<TipsRequest>()
    /**
     * Each new request replaces the use-case result being followed, so an older request's response
     * is dropped.
     */
    private val tipsResult = _tipsRequest.switchMap { getOwnerTipsUseCase(it) }

    init {
        // The card list resource, refreshStatus, initially and the paging fields come from
        // BaseCardViewModel. Error and loading states are forwarded as they are.
        getTipsCardModelsResource().addSource(tipsResult) { result ->
            when (result) {
                is ResourceLoading -> getTipsCardModelsResource().value = Resource.loading()
                is ResourceError -> getTipsCardModelsResource().value = Resource.error(result.throwable)
                is ResourceSuccess -> {
                    // Each data!! throws if a success carries no data.
                    hasNextPage = result.data!!.nextPageFlg
                    // Adds up across pages, so 20 then 15 gives 35, while totalCount is
                    // overwritten with the latest response's value.
                    resultCount = resultCount + result.data!!.resultCount
                    totalCount = result.data!!.totalCount

                    val list = result.data!!.tipsList.map { item ->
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

                    // 1 and 2 are the same values as OutfitsViewModel.MODE_NEW and MODE_ENHANCE.
                    // Only mode 1 clears initially, after the list has been replaced.
                    if (refreshStatus == 1) {
                        // also runs after the update, so initially turns false only once the new
                        // list is in place.
                        updateTipsCardModels(list).also { initially = false }
                    } else if (refreshStatus == 2) addAllTipsCardModels(list)
                }
            }
        }
    }

    /**
     * pageCount defaults to 1. The refresh flag is stored in initially until a mode-1 result
     * clears it.
     */
    fun loadTips(refresh: Boolean = false, userId: String, pageCount: Int = 1) {
        initially = refresh
        setTipsRequest(userId, pageCount)
    }

    private fun setTipsRequest(ownerId: String, pageCount: Int) {
        // Must be set on the main thread, and an equal request still triggers a new load.
        _tipsRequest.value = TipsRequest(userId = ownerId, page = pageCount)
    }
}
