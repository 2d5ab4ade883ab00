/*
 * Loads an owner's tips page by page and publishes them as tip cards. refreshTips records the
 * first-load flag and puts GetOwnerTipsParams into tipsQuery, and switchMap runs
 * GetOwnerTipsUseCase on it. The init block routes every result into networkState(), updating the
 * paging counts and then submitting or appending cards according to loadState(). Paging state is
 * read and written through accessor calls rather than fields, and ClosetController calls are
 * forwarded to the constructor argument.
 */
package app.outfit.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.base.BaseTipsViewModel
import app.follow.GetOwnerTipsParams
import app.follow.GetOwnerTipsUseCase
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.tips2.TipsCardDelegate
import app.tips2.TipsCardModel
import app.viewmodel.ClosetController

/**
 * Only the closet delegate is kept as a property. The use case is captured by the switchMap
 * lambda, and the card delegate is passed to BaseTipsViewModel.
 */
class TipsViewModel(
    getOwnerTipsUseCase: GetOwnerTipsUseCase,
    tipsCardViewModelDelegate: TipsCardDelegate,
    private val deleteOutfitDataSyncDelegate: ClosetController
) : BaseTipsViewModel(
    tipsCardViewModelDelegate
), ClosetController by deleteOutfitDataSyncDelegate {

    // region properties
    private val tipsQuery = MutableLiveData<GetOwnerTipsParams>()
    // endregion

    // region UserTips & PhotoTips
    private val tipsResult = tipsQuery.switchMap { query ->
        getOwnerTipsUseCase.execute(query!!)
    }
    // endregion

    // region UserTips & PhotoTips
    init {
        // As a mediator source, tipsResult is observed only while networkState() has an active
        // observer. Until then tipsQuery just holds its latest params without reaching the use
        // case.
        networkState().addSource(
            tipsResult
        ) {
            when (it) {
                is Loading -> {
                    networkState().o(Resource.loading())
                }
                is Error -> {
                    networkState().o(
                        Resource.error(it.throwable)
                    )
                }
                is Success -> {
                    setHasNextPage(
                        it.data.isNextPageFlg
                    )
                    // Adds this page's resultCount to the running total, so 15 already loaded plus
                    // 15 gives 30. totalCount, by contrast, is replaced with the server value.
                    setLoadedCount(
                        getLoadedCount() + it.data.resultCount
                    )
                    setTotalCount(it.data.totalCount)

                    // The inner it shadows the outer result, and each server tip maps field by
                    // field, with starFlag becoming hasBookmark.
                    val dataList = it.data.tipsList.map {
                        TipsCardModel(
                              idTips = it.tipsId,
                              nickName = it.userNickName,
                              userId = it.userId,
                              tipsTitle = it.tipsTitle,
                              tipsImageHeight = it.tipsImageHeight,
                              tipsImageWidth = it.tipsImageWidth,
                              hasBookmark = it.starFlag,
                              starCount = it.tipsStarCount,
                              imageUrl = it.tipsImageUrl,
                              profileImageUrl = it.userProfileImageUrl,
                              totalImageCount = it.tipsImageCount,
                              badgeUrl = it.badgeUrl
                        )
                    }
                    // 1 replaces the list with the first page, 2 appends the next page
                    when (loadState()) {
                        // Any loadState() value other than 1 or 2 still updates the counters above
                        // but drops dataList.
                        1 -> {
                            submitTips(dataList)
                            // This is cleared only once a first page is submitted, so a state-2
                            // response leaves it as refreshTips set it.
                            setFirstLoad(false)
                        }
                        2 -> {
                            appendTips(dataList)
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region Outward Functions
    fun refreshTips(
        isFirstLoad: Boolean = false,
        userId: String,
        offset: Int = 1
    ) {
        // isFirstLoad defaults to false and offset defaults to 1, so refreshTips(userId = id) asks
        // for page 1 without marking a first load.
        setFirstLoad(isFirstLoad)
        requestTips(
            userId,
            offset
        )
    }
    // endregion

    // region Helper Functions
    private fun requestTips(
        userId: String,
        offset: Int
    ) {
        // setValue requires the main thread, and a new params object makes switchMap switch to a
        // fresh use-case result.
        tipsQuery.setValue(GetOwnerTipsParams(
            userId = userId,
            page = offset
        ))
    }
    // endregion
}
