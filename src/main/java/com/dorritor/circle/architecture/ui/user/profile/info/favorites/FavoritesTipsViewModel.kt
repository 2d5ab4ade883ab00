package com.dorritor.circle.architecture.ui.user.profile.info.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import cards.BaseCardViewModel
import com.dorritor.circle.architecture.data.share.TipsDataSyncDelegate
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import tipscard.TipsCardDelegate
import app.tips2.TipsCardModel
import app.follow.GetFavoriteTipsUseCase
import usecase.TipsRequest
import usecase.TipsResponse

class FavoritesTipsViewModel(
    getFavoriteTipsUseCase: GetFavoriteTipsUseCase,
    tipsCardViewModelDelegate: TipsCardDelegate,
    tipsDataSyncDelegate: TipsDataSyncDelegate

) : BaseCardViewModel(tipsCardViewModelDelegate), TipsDataSyncDelegate by tipsDataSyncDelegate {

    /**
     * Each posted request replaces the one before, so only the latest userId and offset drive the
     * load.
     */
    private val requestData = MutableLiveData<TipsRequest>()
    private val tipsState: LiveData<Resource<TipsResponse>> =
        requestData.switchMap { getFavoriteTipsUseCase.execute2(it) }

    init {
        // Every state from the use case is forwarded into the shared card state, so the view
        // observes one stream for loading, error and data.
        tipsCardsState().addSource(tipsState) {

            when (it) {
                is ResourceLoading -> tipsCardsState().n(Resource.loading())
                is ResourceError -> tipsCardsState().n(Resource.error(it.exception))
                is ResourceSuccess -> {

                    totalCount = it.data.totalCount
                    // loadedCount only grows here and is never reset in this class, so a fresh
                    // first-page load adds to the old total.
                    loadedCount += it.data.count
                    hasMore = it.data.hasMore

                    val outfitModels = it.data.tips.map { model ->
                        TipsCardModel(
                            model.tipId,
                            model.title,
                            model.imageUrl,
                            model.nickname,
                            model.content,
                            model.starCount,
                            model.starFlag,
                            model.commentCount,
                            model.createdAt,
                            model.hideStar,
                            model.hideComment,
                            model.userId
                        )
                    }

                    // 1: first page, 2: further page
                    when (loadMode) {
                        // The first page replaces the whole list and marks the initial load as
                        // done.
                        1 -> {
                            setTipsCards(outfitModels)
                            initialLoad = false
                        }
                        2 -> {
                            // Further pages are appended, so the same page delivered twice shows
                            // its cards twice.
                            addTipsCards(outfitModels)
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
        requestData.n(
            TipsRequest(
                userId = userId,
                offset = offset
            )
        )
    }


    /**
     * offset defaults to 1, so a call without an offset asks for the first page.
     */
    fun refreshTips(isLoading : Boolean = false, userId: String, offset: Int = 1) {
        // This flag is set before posting, so it is already in place when the result arrives.
        initialLoad = isLoading
        postRequest(userId, offset)
    }
}
