/*
 * Holds the follower-recommendation list and the follow and unfollow actions taken on it. Each
 * input is a MutableLiveData of Event that a switchMap turns into a use-case LiveData, and
 * MediatorLiveData fields gather the results. Nothing loads until refresh is called and the list
 * is observed. After that, each follow or unfollow result rewrites the matching row in the same
 * list instead of reloading it. setValue is used throughout, so these calls must happen on the
 * main thread.
 */
package app.recommendation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.observeResource
import app.follow.GetFollowBusinessUseCase
import app.follow.SetFollowBusinessUseCase
import app.notification.User2
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.dataOrDefault
import app.viewmodel.UserProfileController
import com.dorritor.circle.architecture.data.entities.response.RecommendationItem
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import recommendation.RecommendationListUseCase
import recommendation.RecommendationRequestParameter

internal class RecommendationViewModel(private val getRecommendationListUseCase: RecommendationListUseCase,
                                       private val followUseCase: SetFollowBusinessUseCase,
                                       private val unFollowUseCase: GetFollowBusinessUseCase,
                                       private val analyticsHelper: AnalyticsHelper,
                                       userDataSyncDelegate: UserProfileController,
) : ViewModel(), UserProfileController by userDataSyncDelegate {

    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    /**
     * The profile is read when refresh fires, not when the view model is created, so a later
     * refresh sends the current region and gender. switchMap drops the previous request's
     * LiveData, so a late result from an earlier refresh is never published.
     */
    private val recommendationListSource = refreshTrigger.switchMap {
        val userInfoBusinessModel = getCurrentUserProfile().value
        val params = RecommendationRequestParameter(
            userInfoBusinessModel?.region,
            userInfoBusinessModel?.gender.let {
                // A missing gender or gender 9 is sent as 0
                if (it == null || it == 9) {
                    0
                } else {
                    it
                }
            })
        getRecommendationListUseCase(params)
    }
    private val recommendationListLive = MediatorLiveData<Resource<List<RecommendationItem>>>()
    /**
     * Both names refer to one MediatorLiveData, which updateFollowState also writes directly.
     */
    private val recommendationListLiveData = recommendationListLive

    private val followAction = MutableLiveData<Event<RecommendationItem>>()
    /**
     * peekContent reads the clicked item without marking the Event as handled, and User2 receives
     * only the user id and name. A newer click replaces the earlier result source, so only the
     * latest result reaches updateFollowState.
     */
    private val followResult = followAction.switchMap { followClick ->
        followUseCase(User2(followClick.peekContent().userApp.idUserApp, followClick.peekContent().userApp.userName, null, null, null))
    }
    private val unfollowAction = MutableLiveData<Event<RecommendationItem>>()
    private val unfollowResult =
        unfollowAction.switchMap {
            unFollowUseCase(User2(it.peekContent().userApp.idUserApp, it.peekContent().userApp.userName, null, null, null))
        }
    private val followStatus = MediatorLiveData<Resource<FollowBusinessModel>>()
    private val followStateLive = followStatus

    init {
        recommendationListLiveData.observeResource(recommendationListSource) {
            recommendationListLive.setValue(Resource.success(it))
        }
        // Follow and unfollow results both end in updateFollowState, so the list shows whichever
        // result arrived last.
        followStateLive.observeResource(followResult) { followBusinessModel -> updateFollowState(followBusinessModel) }
        followStateLive.observeResource(unfollowResult) { followBusinessModel -> updateFollowState(followBusinessModel) }
    }

    fun getFollowStateLiveData(): MediatorLiveData<Resource<FollowBusinessModel>> = followStateLive

    /**
     * Copies the current list, or starts from an empty one when there is no value or data yet. The
     * first row whose idUserApp equals the result's userId is replaced in place by a copy with the
     * new isFollowing, where null counts as false. hasLogged is read before the copy and written
     * back onto it, so the row keeps its old value whatever copy() does. The list is republished
     * as success even when no row matched.
     */
    private fun updateFollowState(userInfoBusinessModel: FollowBusinessModel) {
        //Take last state from observable
        val lastList = recommendationListLive.value?.dataOrDefault(emptyList())?.toMutableList()
            ?: arrayListOf()

        //Find the row need update
        val followedItemIndex = lastList.indexOfFirst { item -> userInfoBusinessModel.userId == item.userApp.idUserApp }

        if (followedItemIndex != -1) {
            //Keep the logged state of the old item
            val setLogged = lastList[followedItemIndex].hasLogged
            //Set new data
            val followedItem = lastList[followedItemIndex].copy(isFollowing = userInfoBusinessModel.isFollowing
                ?: false)
            followedItem.hasLogged = setLogged
            //Update data
            lastList.removeAt(followedItemIndex)
            lastList.add(followedItemIndex, followedItem)
        }

        recommendationListLive.setValue(Resource.success(lastList))
    }

    fun refresh(){
        refreshTrigger.setValue(Event(Unit))
    }

    fun getRecommendationListLiveData() = recommendationListLiveData

    /**
     * A row that is already followed sends an unfollow; any other row sends a follow. The
     * analytics event is tracked before the action fires, and its button name matches the action.
     */
    fun onFollowClicked(item: RecommendationItem) {
        if (item.isFollowing) {
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = "FollowerRecommendation",
                    actionOn = "BtnUnfollow",
                    objectType = ObjectType.USER.type,
                    objectName = item.userApp.userName,
                    objectId = item.userApp.idUserApp.toString()
                )
            )

            unfollowAction.setValue(Event(item))
        } else {
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = "FollowerRecommendation",
                    actionOn = "BtnFollow",
                    objectType = ObjectType.USER.type,
                    objectName = item.userApp.userName,
                    objectId = item.userApp.idUserApp.toString()
                )
            )

            followAction.setValue(Event(item))
        }
    }

}
