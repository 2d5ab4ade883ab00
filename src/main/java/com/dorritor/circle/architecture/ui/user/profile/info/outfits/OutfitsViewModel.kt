/*
 * Loads a user's outfits page by page and shows them as outfit card models, and also sends
 * un-delete requests by page. loadOutfits sets a request, switchMap passes it to the owner-outfits
 * use case, and the observer in init writes each result state into the card-list resource
 * inherited from the card delegate. A success also updates the paging counters. The caller must
 * set loadMode before loading, because it decides whether a page replaces or extends the cards.
 * Card, post, delete and item sync behaviour comes from the injected delegates.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.outfits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnDeleteOutfitUseCase
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate as ItemDataSync
import com.dorritor.circle.architecture.data.share.PostDataSyncDelegate
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate as OutfitCardDelegate
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetOwnerOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.OwnerOutfitRequest as OutfitsRequest
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

/**
 * Implements the four delegate interfaces by forwarding to the injected instances, so their
 * members can be used here directly, including outfitCardModelsResource and the card update
 * methods.
 */
class OutfitsViewModel(
        private val getOwnerOutfitsUseCase: GetOwnerOutfitsUseCase,
        private val unDeleteOutfitUseCase: UnDeleteOutfitUseCase,
        private val outfitCardViewModelDelegate: OutfitCardDelegate,
        private val postDataSyncDelegate: PostDataSyncDelegate,
        private val deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate,
        private val itemDataSyncDelegate: ItemDataSync,
        private val preferenceStorage: SharedPreferenceStorage
) : ViewModel(), OutfitCardDelegate by outfitCardViewModelDelegate, PostDataSyncDelegate by postDataSyncDelegate,
        DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate,ItemDataSync by itemDataSyncDelegate {

    companion object {
        /**
         * These are the values for loadMode, and the result observer in init acts only on these
         * two.
         */
        const val MODE_NEW = 1
        const val MODE_ENHANCE = 2
    }

    /**
     * Only successful results write hasMore, pageCount and loadedCount.
     */
    var hasMore = false
    /**
     * Holds the response's totalCount, not a page number, and the pageCount parameters of the load
     * methods shadow it.
     */
    var pageCount = 0
    /**
     * Adds each page's resultCount, so two pages of 20 give 40; no shown method resets it.
     */
    var loadedCount = 0
    var loadMode = MODE_NEW
    /**
     * Set from the refresh flag in loadOutfits and cleared when a MODE_NEW page arrives.
     */
    var isRefreshing = true
    var hasLoaded = true

    private val outfitsRequest = MutableLiveData<OutfitsRequest>()
    /**
     * switchMap calls the use case again for each new request and stops following the previous
     * result, so a late response to an older request is not delivered.
     */
    private val outfitsResult = outfitsRequest.switchMap { getOwnerOutfitsUseCase(it) }

    private val pageRequest = MutableLiveData<Int>()
    /**
     * Kept apart from the card list: each page number set by requestPage runs the un-delete use
     * case, and results are produced only while statusResult is observed.
     */
    val statusResult =  pageRequest.switchMap { unDeleteOutfitUseCase(it) }

    /**
     * The same object as the inherited resource, so observers see the values that init writes into
     * it.
     */
    val outfitCards : LiveData<Resource<List<OutfitCardModel>>> = outfitCardModelsResource

    init {
        // outfitCardModelsResource is inherited through OutfitCardDelegate. Loading and error states
        // are passed through unchanged; only success updates the paging fields.
        outfitCardModelsResource.addSource(outfitsResult) { resource ->
            when (resource) {
                is ResourceLoading -> {
                    outfitCardModelsResource.value = Resource.loading()
                }
                is ResourceError -> {
                    outfitCardModelsResource.value = Resource.error(resource.throwable)
                }
                is ResourceSuccess -> {
                    // Each data!! throws if a success arrives without data.
                    hasMore = resource.data!!.nextPageFlg
                    pageCount = resource.data!!.totalCount
                    loadedCount += resource.data!!.resultCount

                    val models = resource.data!!.outfits.map {
                        OutfitCardModel(
                                outfitId = it.idOutFit,
                                imageUrl = it.sourceImageURL,
                                caption = it.caption,
                                starCount = it.starCount.toInt(),
                                commentCount = it.commentCount.toInt(),
                                isStared = it.starFlag,
                                hideComment = it.hideComment,
                                hideStar = it.hideStar
                        )
                    }

                    // MODE_NEW replaces the cards and ends the refreshing state. MODE_ENHANCE
                    // appends them and leaves isRefreshing as it was. Any other value drops
                    // the page.
                    when (loadMode) {
                        MODE_NEW -> {
                            updateOutfitCardModels(models)
                            isRefreshing = false
                        }
                        MODE_ENHANCE -> {
                            addAllOutfitCardModels(models)
                        }
                    }
                }
            }
        }
    }

    fun loadOutfits(refresh: Boolean = false, userId: String, pageCount: Int) {
        isRefreshing = refresh
        // The request is sent after isRefreshing is set, so the flag is already in place when a
        // result reaches the observer.
        postOutfitsRequest(userId, pageCount)
    }

    private fun postOutfitsRequest(userId: String, pageCount: Int) {
        // Assigning value must happen on the main thread, and even an equal request fires
        // switchMap again, so repeating a request reloads that page.
        outfitsRequest.value = OutfitsRequest(
                idUserApp = userId,
                page = pageCount)

    }

    fun requestPage(page: Int) {
        pageRequest.value = page
    }
}
