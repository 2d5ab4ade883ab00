/*
 * Loads a user's favorite outfits page by page and publishes them as outfit card models through
 * the delegated outfitCardModelsResource, which outfitListState exposes read-only. fetchFavorites
 * stores the initial-load flag and posts a request. switchMap runs the use case for the newest
 * request, and the source added in init maps its loading, error and success states onto the
 * resource. The public paging fields are written on each success, and loadMode, which the caller
 * sets, picks whether a page replaces or extends the list.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate as OutfitDataSyncDelegate
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate as OutfitCardDelegate
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.data.entities.FavoriteResponse as FavoriteOutfitsResponse
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserFavoriteOutfitUseCase as GetFavoriteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UserFavoriteRequest as OutfitRequest

class FavoritesViewModel(
    private val getUserFavoriteOutfitUseCase: GetFavoriteOutfitUseCase,
    outfitCardViewModelDelegate: OutfitCardDelegate,
    private val preferenceStorage: SharedPreferenceStorage,
    outfitDataSyncViewModelDelegate : OutfitDataSyncDelegate
) : ViewModel(),OutfitCardDelegate by outfitCardViewModelDelegate , OutfitDataSyncDelegate by outfitDataSyncViewModelDelegate{

    // Page parameters
    var hasMore = false
    /**
     * Holds the total reported by the most recent successful response and is overwritten on every
     * page.
     */
    var totalCount = 0
    /**
     * Sum of resultCount over all successful responses. It is never reset in this class, so pages
     * of 20 and 15 give 35.
     */
    var loadedCount = 0
    /**
     * 1 replaces the list with the received page and 2 appends it. This class only reads the
     * value, so callers set it before fetching.
     */
    var loadMode = 1
    val outfitListState: LiveData<Resource<List<OutfitCardModel>>> = outfitCardModelsResource
    /**
     * Written by fetchFavorites and cleared once a page has been applied in mode 1.
     */
    var initialLoad = true

    /**
     * Every value posted here makes switchMap drop the previous use-case LiveData and observe a
     * new one, so only the latest request's results reach the cards.
     */
    private val requestData = MutableLiveData<OutfitRequest>()

    /**
     * transform each posted request
     * into LiveData<Resource<FavoriteOutfitsResponse>>
     */
    private val favoriteState: LiveData<Resource<FavoriteOutfitsResponse>> =
        requestData.switchMap { getUserFavoriteOutfitUseCase(it) }

    /**
     * Because the mapping source is registered here, every request posted later is converted while
     * outfitCardModelsResource has an active observer.
     */
    init {
        /**
         * Mapped data to VM model when result from observer apply
         */
        outfitCardModelsResource.addSource(
            favoriteState
        ) {
            when (it) {
                is ResourceLoading -> outfitCardModelsResource.value = Resource.loading()
                is ResourceError -> outfitCardModelsResource.value = Resource.error(it.throwable)
                is ResourceSuccess -> {
                    // Successful responses without data are ignored, so no counters or cards
                    // change.
                    val data = it.data ?: return@addSource

                    totalCount = data.totalCount
                    loadedCount += data.resultCount
                    hasMore = data.nextPageFlg

                    val outfitModels = data.result.map { model ->
                        OutfitCardModel(
                            outfitId = model.favoriteOutfit.idOutFit,
                            imageUrl = model.favoriteOutfit.sourceImageURL,
                            nickname = model.favoriteOutfit.userApp.nickname,
                            caption = model.favoriteOutfit.caption,
                            commentCount = model.favoriteOutfit.commentCount.toInt(),
                            starCount = model.favoriteOutfit.starCount.toInt(),
                            isStared = model.favoriteOutfit.starFlag,
                            hideComment = model.favoriteOutfit.hideComment,
                            hideStar = model.favoriteOutfit.hideStar
                        )
                    }


                    // 1: first page, 2: further page
                    when (loadMode) {
                        // A loadMode other than 1 or 2 still updates the counters above but leaves
                        // the card list unchanged.
                        1 -> {
                            updateOutfitCardModels(outfitModels)
                            initialLoad = false
                        }
                        2 -> {
                            addAllOutfitCardModels(outfitModels)
                        }
                    }
                }
            }
        }
    }

    /**
     * Post new requestData
     *
     * @param userId String
     * @param offset Int
     */
    private fun postRequest(userId: String, offset: Int) {
        requestData.value = OutfitRequest(
            idUserApp = userId,
            page = offset
        )
    }

    /**
     * Submit details to fetch data from GetFavoriteOutfitUseCase
     *
     * @param isInitialLoad Boolean
     * @param offset Int
     */
    fun fetchFavorites(isInitialLoad: Boolean = false, userId: String, offset: Int) {
        // The offset becomes the request's page number. Posting the same user and offset again
        // still emits a new request, because MutableLiveData does not compare values, so the use
        // case runs again.
        initialLoad = isInitialLoad
        postRequest(userId, offset)
    }

    companion object
}
