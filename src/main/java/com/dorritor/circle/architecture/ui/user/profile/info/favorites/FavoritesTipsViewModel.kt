/*
 * Loads a user's favorite tips page by page and turns each response into tips card models held by
 * the base card view model. refreshTips records the loading flag and posts a request. switchMap
 * then swaps in the use case's LiveData for the newest request, and the source added in init maps
 * its loading, error and success states onto the card resource. Paging counters and refreshStatus
 * live in the base class, and refreshStatus decides whether a page replaces or extends the list.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.TipsBaseViewModel as BaseCardViewModel
import com.dorritor.circle.architecture.data.share.TipsDataSyncDelegate
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate as TipsCardDelegate
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetFavoriteTipsUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetFavoriteTipsParams as TipsRequest
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FavoriteTipsResponse as TipsResponse

class FavoritesTipsViewModel(
    getFavoriteTipsUseCase: GetFavoriteTipsUseCase,
    tipsCardViewModelDelegate: TipsCardDelegate,
    tipsDataSyncDelegate: TipsDataSyncDelegate

) : BaseCardViewModel(tipsCardViewModelDelegate), TipsDataSyncDelegate by tipsDataSyncDelegate {

    /**
     * Each new value here triggers a fresh use-case call, and through switchMap only the latest
     * request's LiveData stays observed, so results of an older request stop arriving.
     */
    private val requestData = MutableLiveData<TipsRequest>()
    private val tipsState: LiveData<Resource<TipsResponse>> =
        requestData.switchMap { getFavoriteTipsUseCase(it) }

    init {
        // Because this source is registered in init, every request posted later is mapped onto the
        // card resource while that resource has an active observer.
        getTipsCardModelsResource().addSource(tipsState) {

            when (it) {
                is ResourceLoading -> getTipsCardModelsResource().value = Resource.loading()
                is ResourceError -> getTipsCardModelsResource().value = Resource.error(it.throwable)
                is ResourceSuccess -> {
                    // A success that carries null data is dropped, leaving the counters and cards
                    // unchanged.
                    val data = it.data ?: return@addSource

                    totalCount = data.totalCount
                    // This accumulates across pages, so two pages of 20 results leave resultCount
                    // at 40.
                    resultCount += data.resultCount
                    hasNextPage = data.nextPageFlg

                    val outfitModels = data.tipsList.map { model ->
                        TipsCardModel(
                            id = model.tipsId,
                            userId = model.userId,
                            userAvatarUrl = model.userProfileImageUrl,
                            nickName = model.userNickName,
                            badgeUrl = model.badgeUrl,
                            tipsInfo = model.tipsTitle,
                            tipsImageWidth = model.tipsImageWidth,
                            tipsImageHeight = model.tipsImageHeight,
                            tipsStared = model.starFlag,
                            tipsStarNum = model.tipsStarCount,
                            tipsImageUrl = model.tipsImageUrl,
                            tipsNum = model.tipsImageCount
                        )
                    }

                    // 1: first page, 2: further page
                    when (refreshStatus) {
                        // Status 1 replaces the whole list and clears initially. A value other
                        // than 1 or 2 still updates the counters above but leaves the cards as
                        // they are.
                        1 -> {
                            updateTipsCardModels(outfitModels)
                            initially = false
                        }
                        2 -> {
                            addAllTipsCardModels(outfitModels)
                        }
                    }
                }
            }
        }
    }

    /**
     * Post a new request
     *
     * @param userId String
     * @param offset Int
     */
    private fun postRequest(userId: String, offset: Int) {
        requestData.value = TipsRequest(
            userId = userId,
            page = offset
        )
    }


    /**
     * The offset is sent as the page number, so the default of 1 asks for the first page.
     * refreshStatus is not set here, so the caller chooses replace or append before calling.
     */
    fun refreshTips(isLoading : Boolean = false, userId: String, offset: Int = 1) {
        initially = isLoading
        postRequest(userId, offset)
    }
}
