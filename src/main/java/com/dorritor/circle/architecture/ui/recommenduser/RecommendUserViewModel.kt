/*
 * Fetches recommended users page by page through the use case and publishes them as user card
 * models. Calling requestUsers sets requestLiveData, and switchMap then runs the use case. The
 * init block listens to the result on the delegate's userCardModelsResource. It maps each response
 * into card models and either replaces or appends them, depending on loadMode. The region, count
 * and dismiss streams wrap their values in Event so each posted value counts as a separate
 * one-time signal.
 */
package com.dorritor.circle.architecture.ui.recommenduser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.recommend.RecommendUserResponse
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.widget.usercard.UserOutfit
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserParameter
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ErrorResource as ResourceError
import com.dorritor.circle.architecture.common.LoadingResource as ResourceLoading
import com.dorritor.circle.architecture.common.SuccessResource as ResourceSuccess
import javax.inject.Inject

class RecommendUserViewModel @Inject constructor(
    val recommendUserUseCase: GetRecommendUserUseCase,
    private val userCardViewModelDelegate: UserCardViewModelDelegate,
    val preferenceStorage: SharedPreferenceStorage
) :
    ViewModel(), UserCardViewModelDelegate by userCardViewModelDelegate {

    /**
     * Read only when a success arrives, so set it before calling requestUsers. A value other than
     * the two companion modes makes the success result change nothing in the list.
     */
    var loadMode = RECOMMEND_REQUEST_MODE

    var sortOption = 0
    var page = 1
    /**
     * Compared with OutfitGender.ALL.value in requestUsers, and a match sends no gender filter.
     */
    var gender = 1
    /**
     * Overwritten from nextPageFlg on every success that carries data.
     */
    var hasNextPage = false
    var regionList: List<RegionType> = emptyList()

    val userCardsResult: LiveData<Resource<List<UserCardModel>>> = userCardModelsResource

    private val requestLiveData = MutableLiveData<GetRecommendUserParameter>()

    /**
     * switchMap starts a new use-case call for each parameter and stops forwarding the previous
     * call's LiveData, so a late reply to an older request is not delivered.
     */
    private val userCardsFromRequest: LiveData<Resource<RecommendUserResponse>> =
        requestLiveData.switchMap { request ->
            recommendUserUseCase(request)
        }
    private val _regionListLiveData = MutableLiveData<Event<List<RegionType>>>()
    val regionListLiveData = _regionListLiveData
    fun postRegionList(regionList: List<RegionType>) {
        _regionListLiveData.value = Event(regionList)
    }

    init {
        // Converts each response into user card models and hands them to the delegate
        userCardModelsResource.addSource(userCardsFromRequest) {
            if (it is ResourceSuccess<RecommendUserResponse>) {
                // A success without data is dropped, and hasNextPage keeps its previous value.
                val response = it.data ?: return@addSource
                hasNextPage = response.nextPageFlg
                val userList = arrayListOf<UserCardModel>()
                for (userItem in response.items) {
                    // A user with null outfits gets a null outfit list rather than an empty one.
                    val outfitList = userItem.outfits?.map {
                        UserOutfit(
                            idOutfit = it.outfitId,
                            sourceImageUrl = it.sourceImageUrl,
                            null
                        )
                    }
                    // The unit comes from the response when present and otherwise from the stored
                    // measurementSystem preference.
                    userList.add(
                        UserCardModel(
                            userId = userItem.userId,
                            userName = userItem.userName,
                            nickName = userItem.nickName,
                            isFollow = userItem.isFollow,
                            height = userItem.height,
                            badgeUrl = userItem.badgeUrl,
                            followerCount = userItem.followerCount,
                            userProfileImageUrl = userItem.userProfileImageUrl,
                            outfits = outfitList,
                            source = userItem.source,
                            searchId = response.searchId,
                            rankingNumber = userItem.rankingNumber,
                            unit = response.unit
                                ?: preferenceStorage.measurementSystem
                        )
                    )
                }
                // Recommend mode replaces the card list, and load-more mode appends the new page
                // to it.
                when (loadMode) {
                    RECOMMEND_REQUEST_MODE -> updateUserCardModels(userList)
                    LOAD_MORE_REQUEST_MODE -> addAllUserCardModels(userList)
                }
            }
            // Only the first loading emission is forwarded. Later loads, such as next pages, leave
            // the shown list in place instead of switching to a loading state.
            if (it is ResourceLoading && initialLoad) {
                initialLoad = false
                userCardModelsResource.value = Resource.loading()
            }
            // Errors are forwarded on every request, including load-more requests.
            if (it is ResourceError) {
                userCardModelsResource.value = Resource.error(it.throwable)
            }
        }
    }

    /**
     * Set to false on the first loading emission and never reset in this class.
     */
    var initialLoad = true

    fun requestUsers(page: Int = 1) {
        // An empty region list sends a null country, so no region filter is applied. For example,
        // gender equal to ALL's value and no regions give a request filtered only by recency and
        // page.
        requestLiveData.value = GetRecommendUserParameter(
            country = regionList.takeIf { it.isNotEmpty() }?.map { it.value },
            gender = gender.takeIf { it != OutfitGender.ALL.value },
            recency = sortOption,
            page = page
        )
    }

    private val _countLiveData = MutableLiveData<Event<Int>>()
    val countLiveData = _countLiveData

    fun postCount(count: Int) {
        _countLiveData.value = Event(count)
    }

    private val _dismissCallBack = MutableLiveData<Event<Unit>>()
    val dismissCallBack: LiveData<Event<Unit>>
        get() = _dismissCallBack

    /**
     * Each call posts a new Event, so observers see the dismiss signal again even though the value
     * is always Unit.
     */
    fun disMissCallBack() {
        _dismissCallBack.value = Event(Unit)
    }

    companion object {
        // Load modes: replace the user list, or append the next page to it
        const val RECOMMEND_REQUEST_MODE = 1
        const val LOAD_MORE_REQUEST_MODE = 2
    }
}
