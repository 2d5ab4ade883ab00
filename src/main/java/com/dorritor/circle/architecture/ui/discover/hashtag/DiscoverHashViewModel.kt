/*
 * Loads discover hashtag cards filtered by the saved region and outfit genders, and publishes them
 * to the UI as a resource stream. loadHashTags builds a query from preferences and pushes it into
 * filterTrigger. switchMap turns each query into a use-case call, and the init block maps those
 * results into the card models read through hashTagsStateFlow. The mediator source and
 * updateHashTagItems come from the delegated HashTagCardDelegate, so card state is shared with it.
 * Nothing is fetched until loadHashTags is first called.
 */
package com.dorritor.circle.architecture.ui.discover.hashtag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.ui.setting.region.RegionType

import app.region4.RegionUtils

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate as HashTagCardDelegate
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagOutfitModel

import com.dorritor.circle.architecture.data.entities.findOutfitGenderByValue

import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverHashTagsUseCase
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverHashTagsParams as HashTagQuery

class DiscoverHashViewModel(
    private val getDiscoverHashTagsUseCase: GetDiscoverHashTagsUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    private val hashTagViewModelDelegate: HashTagCardDelegate
) : ViewModel(), HashTagCardDelegate by hashTagViewModelDelegate {
    /**
     * Lets only the first loading result reach the UI, so later reloads keep the current cards on
     * screen instead of showing a loading state.
     */
    private var firstLoad = true
    /**
     * This class only stores the flag and reads it back through the accessors below; nothing here
     * acts on it.
     */
    private var loadMoreEnabled: Boolean = true

    private val filterTrigger = MutableLiveData<HashTagQuery>()

    /**
     * switchMap drops the previous use-case LiveData when a new query arrives, so results for an
     * outdated filter stop being forwarded.
     */
    private val hashTagsFlow = filterTrigger.switchMap { query ->
        getDiscoverHashTagsUseCase.invoke(query).asLiveData()
    }

    private val hashTagsState = hashTagCardModelsResource

    val hashTagsStateFlow: LiveData<Resource<List<HashTagCardModel>>>
        get() = hashTagsState

    val hashTagsUseCase: GetDiscoverHashTagsUseCase
        get() = getDiscoverHashTagsUseCase

    /**
     * Read once at construction, so a region changed in preferences later is not seen by this
     * instance.
     */
    private var region: RegionType? = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)

    init {
        hashTagCardModelsResource.addSource(hashTagsFlow) {
            it.let { result ->
                if(result is ResourceSuccess){
                    // A success whose data or hashTags is null maps to an empty list, which is
                    // still passed on rather than skipped.
                    val hashTagCardModelItems = result.data?.hashTags.orEmpty().map { novelDto ->
                        HashTagCardModel(
                            hashTagId = novelDto.hashtagId,
                            hashtagKeyWord = novelDto.hashtagKeyWord,
                            outfitCount = novelDto.outfitCount,
                            hashTagOutfits = novelDto.outfits.map { outfitDto ->
                                HashTagOutfitModel(
                                    outfitId = outfitDto.outfitId,
                                    outfitImageUrl = outfitDto.outfitUrl
                                )
                            }
                        )
                    }
                    updateHashTagItems(hashTagCardModelItems)
                }

                // Each loading result after the first falls through here unchanged, so refreshes
                // never replace shown cards with a loading state.
                if(result is ResourceLoading && isFirstLoad()){
                    setFirstLoad(false)
                    hashTagCardModelsResource.value = Resource.loading()
                }

                // Errors are forwarded on every load, not only the first one.
                if(result is ResourceError){
                    hashTagCardModelsResource.value = Resource.error(result.throwable)
                }
            }
        }
    }

    fun isFirstLoad(): Boolean {
        return firstLoad
    }

    fun setFirstLoad(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        this.loadMoreEnabled = loadMoreEnabled
    }

    fun isLoadMoreEnabled(): Boolean {
        return loadMoreEnabled
    }

    fun loadHashTags() {
        // Guests and signed-in users read their gender filter from different preference keys.
        val savedOutfitGender = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS" // Guests use a fixed preference key instead of a per-user one
        } else {
            preferenceStorage.filterGenderUserId
        }
        val savedGenders = preferenceStorage.getStringSet(savedOutfitGender)
        // Every stored entry must parse as an Int, because toInt throws NumberFormatException on a
        // non-numeric string.
        val savedOutfitGenders = savedGenders.map { findOutfitGenderByValue(it.toInt()) }
        val savedOutfitGenderInts: List<Int> = savedGenders.toList().map { it.toInt() }

        val filterQuery = HashTagQuery(
            listOf(region?.regionCode() ?: ""),
            if (savedOutfitGenders.contains(OutfitGender.ALL)) {
                null
            } else {
                savedOutfitGenderInts
            }
        )
        // Setting value has to happen on the main thread. Each call invokes the use case again
        // through switchMap, even when the query is equal to the last one.
        filterTrigger.value = filterQuery
    }
}
