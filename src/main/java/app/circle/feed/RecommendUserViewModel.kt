/*
 * Loads pages of recommended users and turns them into user cards. `loadRecommendUsers` puts a
 * request parameter into `searchLiveData`, and `switchMap` runs the use case on it. Each
 * `Resource` that comes back is routed through `addSource` into the delegate's
 * `userCardModelsResource`, where `handleRecommendResult` maps it to cards. Callers set `gender`,
 * `sortType`, `selectedRegions` and `loadMode` before each load, because the parameter and the
 * merge mode are read at that time. The view model also relays one-off events for selected
 * regions, page numbers and dismissal.
 */
package app.circle.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.recommend.RecommendUserResponse
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserUseCase
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserParameter
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.widget.usercard.UserOutfit

class RecommendUserViewModel(
    val getRecommendUserUseCase: GetRecommendUserUseCase,
    private val userCardViewModelDelegate: UserCardViewModelDelegate,
    private val preferenceStorage: PreferenceStorage
) : ViewModel(),
    UserCardViewModelDelegate by userCardViewModelDelegate {

    /**
     * Sent to the use case as `recency`, with no mapping.
     */
    var sortType = 0
    var pageNumber = 1
    /**
     * Copied from `nextPageFlg` of the most recent successful response only; a load that fails or
     * is still loading leaves it as it was.
     */
    var hasNextPage = false
        private set
    /**
     * A value equal to `OutfitGender.ALL.value` sends no gender filter.
     */
    var gender = 1
    var selectedRegions = listOf<RegionType>()
    /**
     * Only the first `Loading` result switches the card resource to the loading state, so later
     * page loads keep the cards already on screen.
     */
    var firstLoad = true
    var loadMode = 1

    private val searchLiveData: MutableLiveData<GetRecommendUserParameter?> = MutableLiveData()

    val userCardsLiveData = userCardModelsResource

    /**
     * `loadRecommendUsers` only ever sets non-null parameters, which the `!!` relies on. Each new
     * parameter replaces the previous use-case source.
     */
    private val searchResultLiveData = searchLiveData.switchMap {
        getRecommendUserUseCase(it!!)
    }

    private val selectedRegionsMutableLiveData = MutableLiveData<Event<List<RegionType>>>()
    val selectedRegionsLiveData = selectedRegionsMutableLiveData

    private val pageNumberMutableLiveData = MutableLiveData<Event<Int>>()
    val pageNumberLiveData = pageNumberMutableLiveData

    private val dismissEvent = MutableLiveData<Event<Unit>>()
    val dismissCallBack: LiveData<Event<Unit>> = dismissEvent


    /**
     * The mediator forwards every search result into the shared card resource, so results from the
     * use case and changes from the delegate both end up in `userCardsLiveData`.
     */
    init {
        userCardModelsResource.addSource(searchResultLiveData) {
            handleRecommendResult(it)
        }
    }

    /**
     * The three checks are independent. A success with null data, or any `Loading` result after
     * the first, changes nothing.
     */
    private fun handleRecommendResult(result: Resource<RecommendUserResponse>?) {
        if (result is Success && result.data != null) {
            hasNextPage = result.data.nextPageFlg
            val userModels = result.data.items.map { user ->
                UserCardModel(
                    userId = user.userId,
                    userName = user.userName,
                    nickName = user.nickName,
                    isFollow = user.isFollow,
                    height = user.height,
                    badgeUrl = user.badgeUrl,
                    followerCount = user.followerCount,
                    userProfileImageUrl = user.userProfileImageUrl,
                    outfits = user.outfits?.map { outfit ->
                        UserOutfit(
                            idOutfit = outfit.outfitId,
                            sourceImageUrl = outfit.sourceImageUrl,
                            caption = null
                        )
                    },
                    source = user.source,
                    searchId = result.data.searchId,
                    rankingNumber = user.rankingNumber,
                    unit = result.data.unit ?: preferenceStorage.measurementSystemValue
                )
            }
            // 1 replaces the shown user cards, 2 appends the loaded page
            when (loadMode) {
                // Any `loadMode` other than 1 or 2 drops the mapped cards.
                2 -> addAllUserCardModels(userModels)
                1 -> updateUserCardModels(userModels)
            }
        }

        if (result is Loading && firstLoad) {
            firstLoad = false
            userCardModelsResource.value = Resource.loading()
        }

        if (result is Error) {
            userCardModelsResource.value = Resource.error(result.throwable)
        }
    }

    fun loadRecommendUsers(page: Int = 1) {
        // For example, with regions empty, gender set to the ALL value, sortType 0 and page 2, the
        // request is country null, gender null, recency 0, page 2. With one region selected,
        // country becomes a one-item list of its `value`.
        searchLiveData.value = GetRecommendUserParameter(
            country = if (selectedRegions.isEmpty()) null else selectedRegions.map { it.value },
            gender = if (gender == OutfitGender.ALL.value) null else gender,
            recency = sortType,
            page = page
        )
    }

    /**
     * Only emits the list wrapped in an `Event`; `selectedRegions` is not updated here.
     */
    fun postSelectedRegions(regionList: List<RegionType>) {
        selectedRegionsMutableLiveData.value = Event(regionList)
    }

    /**
     * Only emits the page wrapped in an `Event`; neither `pageNumber` nor any load is touched
     * here.
     */
    fun postPageNumber(page: Int) {
        pageNumberMutableLiveData.value = Event(page)
    }

    fun disMissCallBack() {
        dismissEvent.value = Event(Unit)
    }

    companion object
}
