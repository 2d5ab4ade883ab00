/*
 * Serves a list of recommended users and lets the user follow or unfollow them from that list.
 * refreshRecommendations fires refreshTrigger, which loads recommendations using the region and
 * gender of the current profile supplied by the delegated UserDataSyncDelegate. follow picks
 * follow or unfollow from the item's current flag, logs an analytics event and fires the matching
 * trigger; each result is applied to the cached list by applyFollowStatus rather than replacing
 * it. Results only arrive while recommendationList and followState are observed.
 */
package com.dorritor.circle.architecture.ui.recommendation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.notification.User2
import com.dorritor.circle.architecture.data.entities.response.RecommendationItem
import com.dorritor.circle.architecture.domain.usecases.recommendation.GetRecommendationListUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnFollowUseCase
import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.architecture.domain.usecases.recommendation.GetRecommendationListRequestParameter
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.dataOrDefault

class RecommendationViewModel(
    private val getRecommendationListUseCase: GetRecommendationListUseCase,
    private val followUseCase: FollowUseCase,
    private val unFollowUseCase: UnFollowUseCase,
    private val analyticsHelper: AnalyticsHelper,
    userDataSyncDelegate: UserDataSyncDelegate,
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate {

    /**
     * Wrapping Unit in a new Event makes each refresh a distinct value.
     */
    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    private val recommendationListSource = refreshTrigger.switchMap {
        // Reads the current profile once per refresh; a missing profile sends a null region and
        // gender.
        val userProfile = currentUserProfile.value
        getRecommendationListUseCase(GetRecommendationListRequestParameter(userProfile?.region, userProfile?.gender))
    }

    private val recommendationListMediator = MediatorLiveData<Resource<List<RecommendationItem>>>()

    /**
     * recommendationList and recommendationListMediator are the same object, so writes through
     * either reach the same observers.
     */
    val recommendationList: MediatorLiveData<Resource<List<RecommendationItem>>> = recommendationListMediator

    private val followTrigger = MutableLiveData<Event<RecommendationItem>>()
    /**
     * Only the id and user name of the item are sent; the other three fields are null. peekContent
     * reads the item without marking the event handled.
     */
    private val followResult = followTrigger.switchMap { data ->
        followUseCase(
            User2(
                data.peekContent().userApp.idUserApp,
                data.peekContent().userApp.userName,
                null,
                null,
                null
            )
        )
    }

    private val unFollowTrigger = MutableLiveData<Event<RecommendationItem>>()
    private val unFollowResult = unFollowTrigger.switchMap { data ->
        unFollowUseCase(
            User2(
                data.peekContent().userApp.idUserApp,
                data.peekContent().userApp.userName,
                null,
                null,
                null
            )
        )
    }

    private val followStateMediator = MediatorLiveData<Resource<FollowBusinessModel>>()

    val followState: MediatorLiveData<Resource<FollowBusinessModel>> = followStateMediator

    /**
     * The loaded list is stored as a success so applyFollowStatus can later read and patch it.
     */
    init {
        recommendationList.addResource(recommendationListSource) {
            recommendationListMediator.setValue(Resource.success(it))
        }
        // Follow and unfollow results share one handler; followState's own value is never set in
        // this class.
        followState.addResource(followResult) { data ->
            applyFollowStatus(data)
        }
        followState.addResource(unFollowResult) { data ->
            applyFollowStatus(data)
        }
    }

    /**
     * Copies the current list, or starts empty if none is loaded, and replaces the first item
     * whose user id matches the result. For a 3-item list where the match is at index 1, only that
     * item changes and the order is kept; with no match the list is republished unchanged.
     */
    private fun applyFollowStatus(model: FollowBusinessModel) {
        val list = recommendationListMediator.value?.let { res ->
            res.dataOrDefault(emptyList())
        }?.toMutableList() ?: mutableListOf()
        val index = list.indexOfFirst {
            model.userId == it.userApp.idUserApp
        }
        if (index != -1) {
            // hasLogged is read before the copy and set on the new item, so it keeps its value
            // even if copy does not carry it.
            val hasLogged = list[index].hasLogged

            // A null isFollowing from the result is treated as not following.
            val newItem = list[index].copy(
                isFollowing = model.isFollowing ?: false
            )
            newItem.hasLogged = hasLogged
            // Removing then inserting at the same index keeps the item's position in the list.
            list.removeAt(index)
            list.add(index, newItem)
        }
        recommendationListMediator.setValue(Resource.success(data = list))
    }

    fun refreshRecommendations() {
        refreshTrigger.setValue(Event(Unit))
    }

    fun follow(item: RecommendationItem) {
        // An item already followed gets an unfollow; the analytics event is logged before the
        // request is triggered.
        if (item.isFollowing) {
            analyticsHelper.logEvent(
                UserInteraction(
                    source = "FollowerRecommendation",
                    actionOn = "BtnUnfollow",
                    objectType = ObjectType.USER.type,
                    objectName = item.userApp.userName,
                    objectId = item.userApp.idUserApp.toString()
                )
            )
            unFollowTrigger.setValue(Event(item))
        } else {
            analyticsHelper.logEvent(
                UserInteraction(
                    source = "FollowerRecommendation",
                    actionOn = "BtnFollow",
                    objectType = ObjectType.USER.type,
                    objectName = item.userApp.userName,
                    objectId = item.userApp.idUserApp.toString()
                )
            )
            followTrigger.setValue(Event(item))
        }
    }
}
