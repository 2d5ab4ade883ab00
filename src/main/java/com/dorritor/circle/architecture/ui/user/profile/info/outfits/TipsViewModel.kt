package com.dorritor.circle.architecture.ui.user.profile.info.outfits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import cardlist.BaseCardViewModel
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import app.follow.GetOwnerTipsUseCase
import ownerposts.TipsRequest
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import tipscard.TipsCardDelegate
import app.tips2.TipsCardModel

class TipsViewModel(
    getOwnerTipsUseCase: GetOwnerTipsUseCase,
    tipsCardViewModelDelegate: TipsCardDelegate,
    private val deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate
) : BaseCardViewModel(tipsCardViewModelDelegate), DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {

    private val _tipsRequest = MutableLiveData<TipsRequest>()
    private val tipsResult = Transformations.b(
        _tipsRequest
    ) { getOwnerTipsUseCase.execute(it) }

    init {
        // tipsCardsLiveData, loadMode, isRefreshing and the paging fields come from
        // BaseCardViewModel. Error and loading states are forwarded as they are.
        tipsCardsLiveData.addSource(tipsResult) { result ->
            when (result) {
                is ResourceLoading -> tipsCardsLiveData.n(Resource.loading())
                is ResourceError -> tipsCardsLiveData.n(Resource.error(result.throwable))
                is ResourceSuccess -> {
                    isLastPage = result.data.isLastPage
                    // Adds to the inherited running total. A new request does not reset it.
                    loadedCount = loadedCount + result.data.loadedCount
                    pageCount = result.data.pageCount

                    val list = result.data.tipsCardList.map { item ->
                        TipsCardModel(
                            tipId = item.tipId,
                            userId = item.userId,
                            userName = item.nickName,
                            userImage = item.userImageUrl,
                            caption = item.caption,
                            brandId = item.brandId,
                            brandLogo = item.logoImage,
                            brandName = item.brandName,
                            tipImage = item.tipImageUrl,
                            hideComment = item.isHideComment,
                            hideTips = item.isHideTips,
                            commentCount = item.countComment
                        )
                    }

                    // 1 and 2 are the same values as OutfitsViewModel.MODE_NEW and MODE_ENHANCE.
                    // Only mode 1 clears isRefreshing, after myHints has replaced the list.
                    if (loadMode == 1) {
                        myHints(list).also { isRefreshing = false }
                    } else if (loadMode == 2) appendTips(list)
                }
            }
        }
    }

    fun loadTips(refresh: Boolean = false, userId: String, pageCount: Int = 1) {
        isRefreshing = refresh
        setTipsRequest(userId, pageCount)
    }

    private fun setTipsRequest(ownerId: String, pageCount: Int) {
        // The page number is sent as hintCount, not as a page index.
        _tipsRequest.n(TipsRequest(ownerId, hintCount = pageCount))
    }
}
