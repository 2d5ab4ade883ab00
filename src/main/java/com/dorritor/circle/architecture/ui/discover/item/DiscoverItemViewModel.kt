/*
 * Fetches pick-up items filtered by the saved outfit genders and exposes them as vertical item
 * cards through itemsStateFlow. requestItems reads the gender preference and pushes an
 * OutfitGenderFilter into filterTrigger. switchMap runs the use case for each filter, and the init
 * block maps its Resource results onto pickUpResults. pickUpResults and setItems both come from
 * the delegated VerticalItemCardDelegate. Nothing is requested until requestItems is called.
 */
package com.dorritor.circle.architecture.ui.discover.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.explore.GetPickUpItemsUseCase

import itemcard.PickUpOutfitModel
import itemcard.VerticalItemCardDelegate
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel

import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

import gender.GenderMapper

import pickupitems.OutfitGenderFilter

class DiscoverItemViewModel(
    private val getPickUpItemsUseCase: GetPickUpItemsUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    private val verticalItemCardViewModelDelegate: VerticalItemCardDelegate,
    private val getOutfitFilterGendersPrefUseCase: GetOutfitFilterGendersPrefUseCase
) : ViewModel(), VerticalItemCardDelegate by verticalItemCardViewModelDelegate {
    /**
     * Guards the loading state so that only the first request shows it and later refreshes leave
     * the current items visible.
     */
    private var firstLoad = true
    /**
     * This class only keeps the flag for callers through the accessors below and never reads it
     * itself.
     */
    private var loadMoreEnabled: Boolean = true

    private val filterTrigger = MutableLiveData<OutfitGenderFilter>()

    /**
     * Each new filter replaces the previous use-case source, so an earlier request's late results
     * are no longer delivered.
     */
    private val itemsFlow = filterTrigger.switchMap { query ->
        getPickUpItemsUseCase.invoke(query).asLiveData()
    }

    private val itemsState = pickUpResults

    val itemsStateFlow: LiveData<Resource<List<VerticalItemCardModel>>>
        get() = itemsState

    val pickUpItemsUseCase: GetPickUpItemsUseCase
        get() = getPickUpItemsUseCase

    init {
        pickUpResults.addSource(itemsFlow) {
            it.let { result ->
                if(result is ResourceSuccess){
                    // Null entity fields default to 0 or an empty string, so every card field is
                    // non-null. Outfit ids and image URLs are passed through unchanged.
                    val items = result.data.map { entity ->
                        VerticalItemCardModel(
                            itemImageId = entity.idPfItem ?: 0,
                            itemImageCode = entity.imName ?: "",
                            itemName = entity.title ?: "",
                            itemBrand = entity.brand ?: "",
                            itemImageUrl = entity.imageUrl ?: "",
                            brandLogoUrl = entity.brandPageUrl ?: "",
                            itemSex = entity.gender ?: "",
                            itemOutfits = entity.outfitEntities.map { entityOutfit ->
                                PickUpOutfitModel(
                                    outfitId = entityOutfit.idOutfit,
                                    outfitImageUrl = entityOutfit.sourceImageUrl
                                )
                            }
                        )
                    }
                    setItems(items)
                }

                // After the first loading result has been shown, later loading results are ignored
                // here.
                if(result is ResourceLoading && isFirstLoad()){
                    setFirstLoad(false)
                    pickUpResults.value = Resource.loading()
                }

                if(result is ResourceError){
                    // Unlike loading, an error always replaces the current state, whichever
                    // request produced it.
                    pickUpResults.value = Resource.error(result.error)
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

    fun requestItems() {
        // The preference key depends on whether the user is anonymous, so guest and account
        // filters are stored separately.
        val savedOutfitGender = if (preferenceStorage.isAnonymousUser()) {
            "KEY_GUEST_OUTFIT_GENDERS" // Guests use a fixed preference key instead of a per-user one
        } else {
            preferenceStorage.filterGenderUserId
        }
        val savedGenders = preferenceStorage.getStringSet(savedOutfitGender)
        // toInt throws NumberFormatException on any stored entry that is not an integer string,
        // before any request is sent.
        val savedOutfitGenders = savedGenders.map { GenderMapper.map(it.toInt()) }
        val savedOutfitGenderInts: List<Int> = savedGenders.toList().map { it.toInt() }

        val filterQuery = OutfitGenderFilter(
            if (savedOutfitGenders.contains(OutfitGender.ALL)) {
                null
            } else {
                savedOutfitGenderInts
            }
        )
        // This must run on the main thread. Every call triggers a fresh use-case invocation
        // through switchMap.
        filterTrigger.value = filterQuery
    }
}
