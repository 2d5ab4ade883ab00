/*
 * Loads a user's favorite outfits page by page and feeds them to the outfit card delegate.
 * loadFavoriteOutfits puts a request into outfitSource, outfitList is derived from it through
 * fetchFavoriteOutfits, and outfitsLiveData watches outfitList so each state reaches
 * handleOutfitState. Loading and error states are republished on outfitsLiveData, while a success
 * updates the counters and hands the mapped cards to the delegate. pageIndex must be set through
 * setPageIndex before a load, because it is read only when the response arrives.
 */
package favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import app.feed.model.FavoriteResponse
import app.follow.UpdateUserProfileUseCase
import app.follow.UserFavoriteRequest
import app.injection.usecases.OutfitCardView
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.viewmodel.TipsController

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

class FavoriteOutfitViewModel(
    getUserFavoriteOutfitUseCase: UpdateUserProfileUseCase,
    outfitCardViewModelDelegate: OutfitCardView,
    private val preferenceStorage: RenleriaPreferences,
    outfitDataSyncViewModelDelegate: TipsController
) : ViewModel(), OutfitCardView by outfitCardViewModelDelegate,
    TipsController by outfitDataSyncViewModelDelegate {

    private val getUserFavoriteOutfit = getUserFavoriteOutfitUseCase

    // Results go to the card delegate's mediator
    private val outfitsLiveData = V()
    /**
     * Only Loading and Error states reach this; successful pages go to the card delegate instead.
     */
    val outfits: LiveData<Resource<FavoriteResponse>>
        get() = outfitsLiveData

    private val outfitSource = MutableLiveData<UserFavoriteRequest>()
    private val outfitList = Transformations.f(outfitSource) {
        fetchFavoriteOutfits(getUserFavoriteOutfit, it)
    }

    /**
     * Values other than 1 and 2 drop the page's cards, though the counters still change.
     */
    private var pageIndex = 1

    /**
     * Summed over every success, so pages of 20 and 7 results give 27; nothing here resets it.
     */
    var favoriteCount = 0
    /**
     * Overwritten with the latest response's totalCount on each success.
     */
    var totalPages = 0
        private set
    var hasMore = false
        private set
    /**
     * Starts true; only a success handled while pageIndex is 1 sets it back to false.
     */
    var loading = true
        private set

    init {
        outfitsLiveData.addSource(outfitList, FavoriteOutfitObserver(::handleOutfitState))
    }

    private fun handleOutfitState(state: Resource<FavoriteResponse>) {

        when (state) {
            is Loading -> outfitsLiveData.o(Resource.loading())
            is Error -> outfitsLiveData.o(Resource.error(state.throwable))
            is Success -> {
                val data = state.data
                totalPages = data.totalCount
                favoriteCount += data.resultCount
                hasMore = data.nextPageFlg
                val updatedList = data.result.map { obj ->
                    OutfitCardModel(
                        outfitId = obj.favoriteOutfit.idOutFit,
                        imageUrl = obj.favoriteOutfit.sourceImageURL,
                        nickname = obj.favoriteOutfit.userApp.nickname,
                        caption = obj.favoriteOutfit.caption,
                        commentCount = obj.favoriteOutfit.commentCount.toInt(),
                        starCount = obj.favoriteOutfit.starCount.toInt(),
                        stared = obj.favoriteOutfit.starFlag,
                        hideComment = obj.favoriteOutfit.hideComment,
                        hideStar = obj.favoriteOutfit.hideStar
                    )
                }
                // 1 replaces the whole list, 2 appends the next page
                when (pageIndex) {
                    1 -> {
                        updateItems(updatedList)
                        // Appending a page leaves loading as loadFavoriteOutfits set it.
                        loading = false
                    }
                    2 -> setOutfits(updatedList)
                }
            }
        }
    }

    private fun fetchFavoriteOutfits(
        getUserFavoriteOutfit: UpdateUserProfileUseCase,
        request: UserFavoriteRequest
    ): LiveData<Resource<FavoriteResponse>> {
        return getUserFavoriteOutfit.execute(request)
    }

    /**
     * Read when a response arrives, not when it is requested, so changing it with a request
     * pending changes how that response is applied.
     */
    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun loadFavoriteOutfits(load: Boolean = false, userId: String, page: Int) {
        loading = load
        requestOutfits(userId, page)
    }

    private fun requestOutfits(userId: String, page: Int) {
        outfitSource.setValue(UserFavoriteRequest(userId, page))
    }

    companion object
}
