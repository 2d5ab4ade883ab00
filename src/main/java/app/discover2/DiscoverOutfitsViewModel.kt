/*
 * Drives a paged discover outfit feed: loadOutfits builds request parameters from stored region
 * and gender preferences and sets them on outfitsRequest, which switchMap turns into a use case
 * call. Each result goes through handleOutfitsResult, which maps outfits to card models and hands
 * them to the delegated outfit card state, replacing or appending them by loadMode. Card behaviour
 * comes from the delegate through Kotlin class delegation. Set the load mode and first-load flag
 * before loadOutfits, because they are read when the result arrives.
 */
package app.discover2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverOutfitsParams
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverOutfitsUseCase
import app.feed.model.findOutfitGenderByValue
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate as OutfitCardView
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverOutfitsResponse
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.ui.setting.region.RegionType

class DiscoverOutfitsViewModel(
    private val getDiscoverOutfitsUseCase: GetDiscoverOutfitsUseCase,
    private val preferenceStorage: RenleriaPreferences,
    outfitCardViewModelDelegate: OutfitCardView
) : ViewModel(), OutfitCardView by outfitCardViewModelDelegate {

    private val outfitsRequest: MutableLiveData<GetDiscoverOutfitsParams> = MutableLiveData()
    /**
     * switchMap drops the previous fetch's LiveData whenever a new request is set, so only the
     * latest request's results reach the handler. Because fetchOutfits returns a new LiveData on
     * each call, even identical params start a new fetch.
     */
    private val outfitsResult: LiveData<Resource<DiscoverOutfitsResponse>> =
        outfitsRequest.switchMap { request -> this.fetchOutfits(request) }

    /**
     * This is the same object as the delegate's outfitCardModelsResource, exposed untyped for
     * observers of load status.
     */
    val statusLiveData: LiveData<*> = outfitCardModelsResource
    var isHasNextPage: Boolean = false
        private set
    var isPageLoadable: Boolean = true
        private set
    private var loadMode: Int = 1
    private var firstLoad: Boolean = true

    /**
     * リージョンを取得
     */
    private var selectedRegion: RegionType? =
        RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
    /**
     * This is recomputed on each read, but selectedRegion is resolved from preferences only once,
     * at construction. With UK selected, the result is all seven European codes. With a region
     * outside that list, it is a one-element list holding that region's code.
     */
    val targetRegionCodes: List<String>
        get() {
            val currentRegion = selectedRegion?.regionCode().orEmpty()
            // リージョンリスト
            val list = mutableListOf<String>()
            val inRegion = listOf(
                RegionType.FRANCE.regionCode(),
                RegionType.UK.regionCode(),
                RegionType.ITALY.regionCode(),
                RegionType.GERMANY.regionCode(),
                RegionType.SPAIN.regionCode(),
                RegionType.SWEDEN.regionCode(),
                RegionType.DENMARK.regionCode()
            )
            // 欧州リージョン以外を選択中の場合、選択中リージョンを追加
            if (!inRegion.contains(currentRegion)) list.add(currentRegion)
            // 欧州リージョンを選択中の場合、欧州リージョン全てを設定
            return if (inRegion.contains(currentRegion)) {
                inRegion
            } else {
                list
            }
        }


    init {
        // Every result of the request chain is routed into the shared outfit card resource.
        outfitCardModelsResource.addSource(outfitsResult) { resource ->
            handleOutfitsResult(resource)
        }
    }

    fun loadOutfits(page: Int = 1) {
        // Guests read their gender filter from a fixed key, while signed-in users use a key from
        // filterGenderUserId.
        val key = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.filterGenderUserId
        }

        val genderValues = preferenceStorage.getStringSet(key)
        val outfitGenders = genderValues
            .map { int -> findOutfitGenderByValue(int.toInt()) }
        // If any stored value maps to OutfitGender.ALL, no id list is sent. Otherwise every stored
        // value is sent as an int: {"1","3"} gives [1, 3] when neither maps to ALL. An empty set
        // gives an empty list, not null, and a non-numeric value makes toInt throw.
        val gendersIds = if (outfitGenders.contains(OutfitGender.ALL)) {
            null
        } else {
            genderValues.toList().map { value -> value.toInt() }
        }

        val params = GetDiscoverOutfitsParams(
            targetRegionCodes, gendersIds, page = page
        )
        // setValue must run on the main thread. Every call, even with unchanged params, triggers a
        // new fetch through switchMap.
        outfitsRequest.setValue(params)
    }

    private fun fetchOutfits(
        params: GetDiscoverOutfitsParams
    ): LiveData<Resource<DiscoverOutfitsResponse>> {

        return getDiscoverOutfitsUseCase(params).asLiveData()
    }

    /**
     * A Success with null data and any non-Success resource skip the card update. A Loading is
     * forwarded only while firstLoad is true, so only the first one after the flag is set reaches
     * observers. Every Error is forwarded.
     */
    private fun handleOutfitsResult(resource: Resource<DiscoverOutfitsResponse>?) {
        val data = (resource as? Success)?.data
        if (data != null) {
            // This is set before the mode check, so the flag updates even when the page is
            // dropped.
            isHasNextPage = data.nextPageFlg
            val outfits = data.outfits.map { outfit ->
                OutfitCardModel(
                    outfitId = outfit.outfitId,
                    imageUrl = outfit.outfitImageUrl,
                    nickname = outfit.nickName,
                    caption = outfit.caption,
                    commentCount = outfit.commentCount,
                    starCount = outfit.startCount,
                    isStared = outfit.starFlag,
                    badgeUrl = outfit.badgeUrl,
                    hideComment = outfit.hideComment,
                    hideStar = outfit.hideStar,

                    )
            }

            // Mode 1 replaces the list, mode 2 appends the page, and any other value
            // drops the page.
            when (loadMode) {
                1 -> {
                    updateOutfitCardModels(outfits)
                }

                2 -> {
                    addAllOutfitCardModels(outfits)
                }
            }

        }

        if (resource is Loading && firstLoad) {
            firstLoad = false
            outfitCardModelsResource.setValue(Resource.loading())

        }

        if (resource is Error) {
            outfitCardModelsResource.setValue(Resource.error(resource.throwable))
        }
    }

    /**
     * This is read when a result arrives, not when loadOutfits is called, so a change made while a
     * request is in flight applies to that request's result.
     */
    fun setLoadMode(mode: Int) {
        loadMode = mode
    }

    fun setPageEnabled(enabled: Boolean) {
        this.isPageLoadable = enabled
    }

    /**
     * Passing true lets the next Loading result be forwarded again.
     */
    fun setFirstLoad(first: Boolean) {
        firstLoad = first
    }

    companion object
}
