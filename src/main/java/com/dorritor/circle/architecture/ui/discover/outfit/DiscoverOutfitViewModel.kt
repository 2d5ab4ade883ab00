/*
 * Builds outfit-discovery requests from stored gender and region preferences and publishes the
 * resulting outfit cards. Each call to requestOutfits writes a new OutfitRequest into a LiveData.
 * switchMap feeds that request to the use case, and the init block handles each result. A success
 * is mapped to OutfitCardModel items, and the page field decides whether they replace or extend
 * the card list. Loading and error states are forwarded into the same card LiveData. Card storage
 * comes from the delegate.
 */
package com.dorritor.circle.architecture.ui.discover.outfit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.ui.setting.region.RegionType

import pl.RegionCodeMapper

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

import wa.GenderMapper

import wc.DiscoverOutfitsUseCase
import wc.OutfitRequest

import xj.OutfitCardDelegate

/**
 * Members used but not defined here, such as getOutfitCardsLiveData, replaceOutfits and
 * appendOutfits, are forwarded to outfitCardDelegate through Kotlin interface delegation.
 */
class DiscoverOutfitViewModel(
    private val discoverOutfitsUseCase: DiscoverOutfitsUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    private val outfitCardDelegate: OutfitCardDelegate
) : ViewModel(), OutfitCardDelegate by outfitCardDelegate {
    private var hasNextPage = false
    private var regionType: RegionType? = null

    /**
     * The result handler reads this to choose between replacing and appending. requestOutfits
     * never changes it, so callers must set it to match the page they ask for.
     */
    var page: Int = 1
    /**
     * Starts true and is cleared after the first loading state is forwarded, so later loads emit
     * no loading state until a caller sets it true again.
     */
    private var showLoading = true
    private var autoRefresh = true

    private val outfitCardsResult = getOutfitCardsLiveData()

    fun getOutfitCards(): LiveData<Resource<List<OutfitCardModel>>> {
        return outfitCardsResult
    }

    private val outfitRequest = MutableLiveData<OutfitRequest>()

    /**
     * For example, stored codes {"1","3"} give the genders [1,3] unless one of them maps to ALL. A
     * stored value that is not numeric makes toInt throw NumberFormatException.
     */
    fun requestOutfits(pageNumber: Int = 1) {
        val genderKey: String = if (preferenceStorage.isAnonymousUser()) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.getFilterGenderUserId()
        }
        val userGender = preferenceStorage.getStringSet(genderKey)

        // Genders from the stored codes.
        val selectedGenders = userGender.map { gender -> GenderMapper.toOutfitGender(gender.toInt()) }

        // Gender codes sent with the request.
        val selectedGendersCodes = userGender.toList().map { gender -> gender.toInt() }

        // If the stored set is empty, genders is an empty list rather than null, because ALL is
        // then not among the selected genders.
        outfitRequest.value = OutfitRequest(
            countries = getPreferredRegionCodes(),
            genders = if (selectedGenders.contains(OutfitGender.ALL)) null else selectedGendersCodes,
            page = pageNumber
        )
    }

    /**
     * This must follow outfitRequest, because property initializers run in text order. switchMap
     * drops the previous request's source when a new request arrives, so only the latest request
     * reaches the handler.
     */
    private val outfitsResult = outfitRequest.switchMap { outfitsRequestBody ->
        discoverOutfitsUseCase.execute(outfitsRequestBody).asLiveData()
    }

    init {
        // The region is read once here, so a later change to the app region does not reach this
        // instance.
        regionType = RegionCodeMapper.toRegionType(preferenceStorage.getCurrentAppRegion())
        getOutfitCardsLiveData().addSource(outfitsResult) { outfitsLiveData ->
            when (outfitsLiveData) {
                is ResourceSuccess -> {
                    setHasNextPage(outfitsLiveData.data.nextPageFlg)
                    val outfits = outfitsLiveData.data.outfits.map { outfitResponse ->
                        OutfitCardModel(
                            outfit_id = outfitResponse.outfitId,
                            imageUrl = outfitResponse.outfitImageUrl,
                            userName = outfitResponse.nickName,
                            caption = outfitResponse.caption,
                            commentCount = outfitResponse.commentCount,
                            starCount = outfitResponse.startCount,
                            starFlg = outfitResponse.starFlag,
                            gradientBg = outfitResponse.badgeUrl,
                            hideComments = outfitResponse.hideComment,
                            hideLikes = outfitResponse.hideStar
                        )
                    }
                    // Only pages 1 and 2 change the list. On a success for any other page, only
                    // the next-page flag is updated.
                    if (page == 1) {
                        replaceOutfits(outfits)
                    } else if (page == 2) {
                        appendOutfits(outfits)
                    }
                }
            }
            // A loading state is forwarded only while showLoading is true, and forwarding it
            // clears the flag.
            if (outfitsLiveData is ResourceLoading && isShowingLoading()) {
                setShowingLoading(false)
                getOutfitCardsLiveData().value = Resource.ResourceFactory.loading()
            }
            if (outfitsLiveData is ResourceError) {
                getOutfitCardsLiveData().value = Resource.ResourceFactory.error(outfitsLiveData.throwable)
            }
        }
    }

    fun getDiscoverOutfitsUseCase(): DiscoverOutfitsUseCase {
        return discoverOutfitsUseCase
    }

    fun isNextPageAvailable(): Boolean {
        return hasNextPage
    }

    fun setHasNextPage(hasNextPage: Boolean) {
        this.hasNextPage = hasNextPage
    }

    /**
     * If the current region's code matches, say, ITALY's, all seven default codes are returned.
     * Otherwise the result is a one-element list holding that code.
     */
    fun getPreferredRegionCodes(): List<String> {
        val preferredRegionCode = regionType?.regionCode() ?: ""
        val countries: MutableList<String> = mutableListOf()

        val defaultCountries = listOf(
            RegionType.FRANCE.regionCode(),
            RegionType.UK.regionCode(),
            RegionType.ITALY.regionCode(),
            RegionType.GERMANY.regionCode(),
            RegionType.SPAIN.regionCode(),
            RegionType.SWEDEN.regionCode(),
            RegionType.DENMARK.regionCode()
        )

        // If the preferred region code is not in the default list,
        // only the preferred region code is used.
        val indexOfSearchPreferred = defaultCountries.indexOf(preferredRegionCode)
        if (indexOfSearchPreferred == -1) {
            countries.add(preferredRegionCode)
        }

        return if (indexOfSearchPreferred != -1) {
            defaultCountries
        } else {
            countries
        }
    }

    fun isShowingLoading(): Boolean {
        return showLoading
    }

    fun setShowingLoading(showLoading: Boolean) {
        this.showLoading = showLoading
    }

    fun isAutoRefresh(): Boolean {
        return autoRefresh
    }

    fun setAutoRefresh(autoRefresh: Boolean) {
        this.autoRefresh = autoRefresh
    }

    companion object
}
