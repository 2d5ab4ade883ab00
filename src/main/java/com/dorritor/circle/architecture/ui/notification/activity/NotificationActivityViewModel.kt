package com.dorritor.circle.architecture.ui.notification.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.ui.notification.activity.ActivityBusinessModel
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowRequest
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel
import bg.NotificationItem
import bg.PostBusinessModel
import bg.TipBusinessModel

import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetNotificationsUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnFollowUseCase
import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.data.model.NotificationType
import com.dorritor.circle.data.model.transform
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.NotificationInfoResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse

import fd.LanguageProvider
import fd.NotificationListParams
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnDeleteUseCase

import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate

import sc.map

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceSuccess

class NotificationActivityViewModel(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    getLanguageOfApp: LanguageProvider,
    private val notificationFollowUseCase: NotificationFollowUseCase,
    private val notificationUnFollowUseCase: NotificationUnFollowUseCase,
    private val notificationUnDeleteUseCase: NotificationUnDeleteUseCase,
    private val userDataSyncDelegate: UserDataSyncDelegate,
    private val deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {

    var loadingFlag = false
    private var nextSinceId: Int? = null
    private var isRefreshing: Boolean = false
    private var initialLoad: Boolean = true
    private val notificationList = mutableListOf<NotificationItem>()

    private val notificationsData = MediatorLiveData<Resource<List<NotificationItem>>>()
    val notifications: LiveData<Resource<List<NotificationItem>>> = notificationsData

    private val hasNextPageData = MutableLiveData<Boolean>()
    val hasNextPage: LiveData<Boolean> = hasNextPageData

    private val currentLanguage = getLanguageOfApp.map()

    private val pageRequest = MutableLiveData<NotificationListParams>()
    /**
     * switchMap follows only the latest page request, so results of an earlier request stop
     * reaching this source once a new one is posted.
     */
    private val notificationInfo =
        pageRequest.switchMap<NotificationListParams, Resource<NotificationInfoResponse>> { request ->
            getNotificationsUseCase.build(request)
        }

    private val followUserInput = MutableLiveData<FollowRequest>()
    val followResponse = followUserInput.switchMap<FollowRequest, Resource<FollowResponse>> { request ->
        notificationFollowUseCase.build(request)
    }

    private val unFollowUserInput = MutableLiveData<FollowRequest>()
    val unFollowResponse = unFollowUserInput.switchMap<FollowRequest, Resource<FollowResponse>> { request ->
        notificationUnFollowUseCase.build(request)
    }

    private val deleteIdInput = MutableLiveData<Int>()
    val deleteOutfitResponse =
        deleteIdInput.switchMap<Int, Resource<OutfitDeleteResponse>> { id -> notificationUnDeleteUseCase.build(id) }

    private val followBusinessInput =
        MutableLiveData<Pair<PostBusinessModel, ItemBusinessModel?>>()
    val followBusinessLive: LiveData<Pair<PostBusinessModel, ItemBusinessModel?>> =
        followBusinessInput

    private val userInput = MutableLiveData<FollowRequest>()
    val userLive: LiveData<FollowRequest> = userInput

    private val commentTripleInput = MutableLiveData<Triple<Int, Int, String>>()
    val commentTripleLive: LiveData<Triple<Int, Int, String>> = commentTripleInput

    private val tipInput = MutableLiveData<PostBusinessModel>()
    val tipLive: LiveData<PostBusinessModel> = tipInput

    private val itemInput = MutableLiveData<ItemBusinessModel>()
    val itemLive: LiveData<ItemBusinessModel> = itemInput

    private val itemCommentInput = MutableLiveData<ItemBusinessModel>()
    val itemCommentLive: LiveData<ItemBusinessModel> = itemCommentInput

    private val unitEventInput = MutableLiveData<Event<Unit>>()
    val unitEventLive: LiveData<Event<Unit>> = unitEventInput

    private val outfitTipInput = MutableLiveData<TipBusinessModel>()
    val outfitLive: LiveData<TipBusinessModel> = outfitTipInput

    private val tipCommentInput = MutableLiveData<TipBusinessModel>()
    val tipCommentLive: LiveData<TipBusinessModel> = tipCommentInput

    init {
        notificationsData.addResource(liveData = notificationInfo) { response ->

            hasNextPageData.n(response.nextSinceId != null)
            nextSinceId = response.nextSinceId

            val list = response.notificationList.map { item ->
                val type = NotificationType.from(item.category, item.targetUserApp2 != null)
                NotificationItem(
                    id = item.idNotification,
                    idUserApp = item.idUserApp,
                    type = type,
                    timeDiff = (response.currentTime - item.notifyTimestamp),
                    user = item.targetUserApp?.transform(type),
                    follower = item.targetUserApp2?.transform(type),
                    outfit = item.targetOutfit?.transform(type),
                    item = item.targetItem?.transform(type),
                    tip = item.targetTip?.transform(type)
                )
            }
            // A refresh replaces the whole accumulated list, while a normal page load appends to
            // it; isRefreshing is set by loadPage just before the request.
            if (isRefreshing) {
                replaceNotifications(list)
            } else {
                appendNotifications(list)
            }
        }

        notificationsData.addSource(
            followChanges()
        ) { followBusinessModel ->
            notificationsData.value?.let {
                // Follow changes are only merged into a successful result; while loading or after
                // an error there is no list to patch, so the change is dropped.
                when (it) {
                    is ResourceSuccess -> {
                        val list = it.data.toMutableList()

                        val itemIndex = list.indexOfFirst { item ->
                            item.type == NotificationType.FOLLOWING
                                    && item.user?.userId == followBusinessModel.userId
                        }

                        if (itemIndex != -1) {
                            // A null isFollowing means the notification no longer has a follow
                            // state to show, so the row is removed rather than updated in place.
                            if (followBusinessModel.isFollowing == null) {
                                // no follow state left: drop the follow notification
                                list.removeAt(itemIndex)
                            } else {
                                // The matching row is rebuilt with only the user's isFollowing
                                // changed and put back at the same index, so list order and scroll
                                // position stay stable.
                                val notification = list[itemIndex].copy(
                                    user = list[itemIndex].user?.copy(
                                        isFollowing = followBusinessModel.isFollowing
                                    )
                                )

                                list.removeAt(itemIndex)
                                list.add(itemIndex, notification)
                            }

                            // The updated list is only pushed when a FOLLOWING row for that user
                            // was found; follow changes for users not shown leave the current
                            // value untouched.
                            notificationsData.n(Resource.success(list))
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun replaceNotifications(list: List<NotificationItem>) {
        notificationList.clear()
        notificationList.addAll(list)
        // The same mutable notificationList instance is published on every page, so observers see
        // one growing list rather than separate page snapshots.
        notificationsData.n(Resource.success(notificationList))
    }

    private fun appendNotifications(list: List<NotificationItem>) {
        notificationList.addAll(list)
        notificationsData.n(Resource.success(notificationList))
    }

    private fun postFollowBusiness(item: Pair<PostBusinessModel, ItemBusinessModel?>) {
        followBusinessInput.n(item)
    }

    /**
     * Null input is ignored, so nothing is posted and observers are not triggered.
     */
    fun postUser(item: FollowRequest?) {
        item?.let {
            userInput.n(it)
        }
    }

    private fun postTip(item: PostBusinessModel?) {
        item?.let {
            tipInput.n(item)
        }
    }

    fun postItem(item: ItemBusinessModel?) {
        item?.let {
            itemInput.n(item)
        }
    }

    fun postItemComment(item: ItemBusinessModel?) {
        item?.let {
            itemCommentInput.n(it)
        }
    }

    private fun postTipComment(item: TipBusinessModel) {
        tipCommentInput.n(item)
    }

    private fun postOutfitTip(item: TipBusinessModel) {
        outfitTipInput.n(item)
    }

    fun onNotificationClicked(activityBusinessModel: ActivityBusinessModel) {
        when (activityBusinessModel.type) {
            NotificationType.FOLLOWING -> postUser(activityBusinessModel.user)

            NotificationType.OUTFIT_LIKE, NotificationType.MULTI_LIKE, NotificationType.FOLLOWING_POST -> {
                // These types require a post; a missing post throws here.
                postFollowBusiness(Pair(activityBusinessModel.post!!, null))
            }

            NotificationType.OUTFIT_COMMENT, NotificationType.MENTION -> {
                postTip(activityBusinessModel.post)
            }

            NotificationType.SAVED_ITEM, NotificationType.ITEM_POST_EC_PURCHASED, NotificationType.ITEM_POST_EC_SAVED -> {
                postFollowBusiness(Pair(activityBusinessModel.post!!, activityBusinessModel.item))
            }

            NotificationType.ITEM_COMMENT_LIKES, NotificationType.ITEM_COMMENT_MENTION -> {
                postItemComment(activityBusinessModel.item)
            }

            NotificationType.TIP_LIKE, NotificationType.SAVED_ITEMS_POST,
            NotificationType.FOLLOWING_USER_POST_TIP, NotificationType.EC_PURCHASED_ITEMS_POST,
            NotificationType.EC_SAVED_ITEMS_POST,
            -> {
                // These types require a tip; a missing tip throws here.
                val tip = activityBusinessModel.tip!!
                // itemId is set to -1 when the notification carries no item, and this changes the
                // shared tip object in place.
                tip.itemId = activityBusinessModel.item?.id ?: -1
                postOutfitTip(tip)
            }

            NotificationType.TIP_COMMENT, NotificationType.TIP_COMMENT_MENTION -> {
                postTipComment(activityBusinessModel.tip!!)
            }

            else -> {
            }
        }
    }

    fun postCommentTriple(dataId: Int, dataIndex: Int, objectType: String) {
        commentTripleInput.n(Triple(dataId, dataIndex, objectType))
    }

    fun triggerUnitEvent() {
        unitEventInput.n(Event(Unit))
    }

    /**
     * refreshList is nullable; only an explicit true counts as a refresh, so null behaves like
     * false.
     */
    fun loadPage(refreshList: Boolean? = false) {
        isRefreshing = refreshList == true

        if (isRefreshing) {
            // A refresh restarts paging from sinceId 0, so the first page is fetched again.
            nextSinceId = 0// for reload the data
        }
        // A null nextSinceId after the last page falls back to 0, which asks for the first page
        // again.
        pageRequest.n(NotificationListParams(DEFAULT_SIZE, nextSinceId ?: 0))

    }

    /**
     * The request goes to unfollow when the user is currently followed and to follow otherwise, so
     * a null isFollowing counts as not followed.
     */
    fun updateUserFollow(user: FollowRequest) = if (user.isFollowing == true) {
        unFollowUserInput.n(user)
    } else followUserInput.n(user)

    companion object {
        private const val DEFAULT_SIZE = 20
    }

    fun postDeleteId(id: Int) {
        deleteIdInput.n(id)
    }

    fun isInitialLoad() = initialLoad

    fun setInitialLoad(value: Boolean) {
        initialLoad = value
    }
}
