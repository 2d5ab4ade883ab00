/*
 * Loads a user's favorite tips page by page on top of BaseTipsViewModel. loadFavoriteTips sets
 * isLoading and puts params into tipsSource, tips is derived from it through the use case, and
 * resultLiveData watches tips so each state reaches handleTipsState. Loading and error states are
 * republished on resultLiveData; a success updates the paging counters and passes the mapped cards
 * to setTips or addTips, chosen by loadMode at the moment the response arrives.
 */
package favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import app.follow.FavoriteTipsResponse
import app.follow.GetFavoriteTipsParams
import app.follow.GetFavoriteTipsUseCase
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.tips2.TipsCardDelegate
import app.tips2.TipsCardModel
import app.viewmodel.TipsStarController

import app.base.BaseTipsViewModel

class FavoriteTipsViewModel(
    getFavoriteTipsUseCase: GetFavoriteTipsUseCase,
    tipsCardViewModelDelegate: TipsCardDelegate,
    tipsDataSyncDelegate: TipsStarController
) : BaseTipsViewModel(tipsCardViewModelDelegate),
    TipsStarController by tipsDataSyncDelegate {

    private val tipsSource = MutableLiveData<GetFavoriteTipsParams>()
    private val tips = Transformations.f(tipsSource) {
        fetchFavoriteTips(getFavoriteTipsUseCase, it)
    }

    init {
        // Successful pages never go into resultLiveData; only loading and error states do.
        resultLiveData.addSource(tips, FavoriteTipsObserver(::handleTipsState))
    }

    private fun handleTipsState(state: Resource<FavoriteTipsResponse>) {
        when (state) {
            is Loading -> resultLiveData.o(Resource.loading())
            is Error -> resultLiveData.o(Resource.error(state.throwable))
            is Success -> {
                val data = state.data
                setNextPageFlg(data.isNextPageFlg)
                // tipsCount grows with each page, so 10 then 4 results give 14, while totalCount
                // is replaced by each response.
                tipsCount += data.resultCount
                totalCount = data.totalCount
                val updatedTips = data.tipsList.map { tipsCard ->
                    TipsCardModel(
                        tipsId = tipsCard.tipsId,
                        userId = tipsCard.userId,
                        userProfilePhoto = tipsCard.userProfileImageUrl,
                        userNickname = tipsCard.userNickName,
                        userLevel = tipsCard.badgeUrl,
                        tipsTitle = tipsCard.tipsTitle,
                        tipsImageWidth = tipsCard.tipsImageWidth,
                        tipsImageHeight = tipsCard.tipsImageHeight,
                        tipsStarFlag = tipsCard.starFlag,
                        tipsStarCount = tipsCard.tipsStarCount,
                        tipsImageUrl = tipsCard.tipsImageUrl,
                        tipsImageCount = tipsCard.tipsImageCount
                    )
                }
                // 1 replaces the whole list, 2 appends the next page
                when (loadMode) {
                    1 -> {
                        setTips(updatedTips)
                        // An appended page leaves isLoading as loadFavoriteTips set it.
                        isLoading = false
                    }
                    2 -> addTips(updatedTips)
                }
            }
        }
    }

    private fun fetchFavoriteTips(
        useCase: GetFavoriteTipsUseCase,
        params: GetFavoriteTipsParams
    ): LiveData<Resource<FavoriteTipsResponse>> {
        return useCase.fetchFavoriteTips(params)
    }

    /**
     * Nothing here sets loadMode, so a caller passing a later pageIndex must also have loadMode
     * set to 2 for that page to append rather than replace.
     */
    fun loadFavoriteTips(load: Boolean = false, userId: String, pageIndex: Int = 1) {
        isLoading = load
        requestTips(userId, pageIndex)
    }

    private fun requestTips(userId: String, pageIndex: Int) {
        // A new params object is set on every call, even for a page already loaded.
        tipsSource.setValue(GetFavoriteTipsParams(userId, pageIndex = pageIndex))
    }
}
