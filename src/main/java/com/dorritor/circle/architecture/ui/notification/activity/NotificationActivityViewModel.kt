/*
 * Loads activity notifications page by page, turns each server entry into an ActivityBusinessModel
 * and publishes the growing list through notifications, while passing taps, follow changes and
 * undelete requests to the screen as LiveData values. Each request is a value set on an input
 * MutableLiveData that switchMap turns into a use-case call, so the call only runs while its
 * output LiveData is observed. Page responses and follow-status changes both write through
 * notificationList, so the list reflects both. Follow changes patch matching FOLLOWING rows in
 * place.
 */
package com.dorritor.circle.architecture.ui.notification.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import app.notification.ActivityBusinessModel
import app.notification.Item2
import app.notification.NotificationUiModel
import app.notification.OutfitInfo
import app.notification.TipInfo
import app.notification.User2

import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetLanguageOfAppUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetNotificationFromServerRequest
import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetNotificationsUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnFollowUseCase
import com.dorritor.circle.architecture.domain.common.invoke
import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.data.model.NotificationType
import com.dorritor.circle.data.model.transform
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.NotificationInfoResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse

import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnDeleteUseCase

import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceSuccess

/**
 * Implements both sync-delegate interfaces by forwarding to the injected instances, so members
 * such as followStatusOfUser come from userDataSyncDelegate.
 */
class NotificationActivityViewModel(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    getLanguageOfApp: GetLanguageOfAppUseCase,
    private val notificationFollowUseCase: NotificationFollowUseCase,
    private val notificationUnFollowUseCase: NotificationUnFollowUseCase,
    private val notificationUnDeleteUseCase: NotificationUnDeleteUseCase,
    private val userDataSyncDelegate: UserDataSyncDelegate,
    private val deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {

    /**
     * Set when a load is still owed (the screen loads on its next resume); true so the first
     * resume loads.
     */
    var hasMore = true
    /**
     * Set once a load has succeeded.
     */
    var editMode = false
    /**
     * Paging cursor taken from the last response. Null means the server reported no further page,
     * and getNotifications then sends 0.
     */
    private var nextSinceId: Long? = null
    /**
     * Read when a response arrives, not when it was requested, to decide between replacing and
     * appending.
     */
    private var isRefreshing: Boolean = false
    /**
     * Backing list that accumulates every loaded page and is republished after each change.
     */
    private val notificationList = mutableListOf<ActivityBusinessModel>()

    /**
     * Merges two sources: page responses and follow-status updates.
     */
    private val notificationsData = MediatorLiveData<Resource<List<ActivityBusinessModel>>>()
    val notifications: LiveData<Resource<List<ActivityBusinessModel>>> = notificationsData

    private val hasNextPageData = MutableLiveData<Boolean>()
    val hasNextPage: LiveData<Boolean> = hasNextPageData

    private val currentLanguage = getLanguageOfApp()

    private val pageRequest = MutableLiveData<GetNotificationFromServerRequest>()
    /**
     * Each new request value starts a fresh getNotificationsUseCase call and drops the LiveData of
     * the previous call, so only the latest request's result reaches notificationsData.
     */
    private val notificationInfo =
        pageRequest.switchMap<GetNotificationFromServerRequest, Resource<NotificationInfoResponse>> { request ->
            getNotificationsUseCase(request)
        }

    private val followUserInput = MutableLiveData<User2>()
    /**
     * The screen observes this to get the follow result. Values come from postFollowUser.
     */
    val followUserRequest = followUserInput.switchMap<User2, Resource<FollowResponse>> { request ->
        notificationFollowUseCase(request)
    }

    private val unFollowUserInput = MutableLiveData<User2>()
    /**
     * Fed by postFollowUser when the user is already followed.
     */
    val unfollowUserRequest = unFollowUserInput.switchMap<User2, Resource<FollowResponse>> { request ->
        notificationUnFollowUseCase(request)
    }

    private val deleteIdInput = MutableLiveData<Int>()
    /**
     * Fed by requestUndelete with the outfit id.
     */
    val undeleteRequest =
        deleteIdInput.switchMap<Int, Resource<OutfitDeleteResponse>> { id -> notificationUnDeleteUseCase(id) }

    private val outfitActionInput = MutableLiveData<Pair<OutfitInfo, Item2?>>()
    val outfitAction: LiveData<Pair<OutfitInfo, Item2?>> = outfitActionInput

    private val userInput = MutableLiveData<User2>()
    val userAction: LiveData<User2> = userInput

    /**
     * Holds dataId, dataIndex and objectType in that order, as passed to postObjectAction.
     */
    private val commentTripleInput = MutableLiveData<Triple<Int, Int, String>>()
    val objectAction: LiveData<Triple<Int, Int, String>> = commentTripleInput

    private val outfitCommentInput = MutableLiveData<OutfitInfo>()
    val outfitComment: LiveData<OutfitInfo> = outfitCommentInput

    private val itemInput = MutableLiveData<Item2>()
    val itemAction: LiveData<Item2> = itemInput

    private val itemCommentInput = MutableLiveData<Item2>()
    val itemComment: LiveData<Item2> = itemCommentInput

    private val unitEventInput = MutableLiveData<Event<Unit>>()
    val refresh: LiveData<Event<Unit>> = unitEventInput

    private val outfitTipInput = MutableLiveData<TipInfo>()
    val tipAction: LiveData<TipInfo> = outfitTipInput

    private val tipCommentInput = MutableLiveData<TipInfo>()
    val tipComment: LiveData<TipInfo> = tipCommentInput

    init {
        // The lambda receives the NotificationInfoResponse of a page and turns it into the list
        // shown on screen.
        notificationsData.addResource(notificationInfo) { response ->

            hasNextPageData.value = response.nextSinceId != null
            // Kept for the next getNotifications call. A null cursor also sets hasNextPage to
            // false.
            nextSinceId = response.nextSinceId

            // The type depends on the category and on whether a second target user is present, and
            // that type is passed on to each transform.
            val list = response.notificationList.map { item ->
                val type = NotificationType.from(item.category, item.targetUserApp2 != null)
                // time is the entry's age measured against the server's own clock. For example, a
                // currentTime of 1000 and a notifyTimestamp of 940 give 60, in the server's units.
                ActivityBusinessModel(
                    notificationId = item.idNotification,
                    userId = item.idUserApp,
                    category = type,
                    time = (response.currentTime - item.notifyTimestamp),
                    user1 = item.targetUserApp?.transform(type),
                    user2 = item.targetUserApp2?.transform(type),
                    outfit = item.targetOutfit?.transform(type),
                    item = item.targetItem?.transform(type),
                    tip = item.targetTip?.transform(type)
                )
            }
            // A refresh replaces the whole accumulated list, while a normal page load appends to
            // it; isRefreshing is set by getNotifications just before the request.
            if (isRefreshing) {
                replaceNotifications(list)
            } else {
                appendNotifications(list)
            }
        }

        // Reacts to follow-state changes published through the user sync delegate.
        notificationsData.addSource(
            followStatusOfUser
        ) { followBusinessModel ->
            notificationsData.value?.let {
                // Only a ResourceSuccess value is patched. Any other state leaves the list as it
                // is.
                when (it) {
                    is ResourceSuccess -> {
                        // A null data list becomes an empty copy, so no row matches and nothing is
                        // pushed.
                        val list = it.data.orEmpty().toMutableList()

                        // Only the first FOLLOWING row for that user is updated, so further rows
                        // for the same user keep their old state.
                        val itemIndex = list.indexOfFirst { item ->
                            item.category == NotificationType.FOLLOWING
                                    && item.user1?.userId == followBusinessModel.userId
                        }

                        if (itemIndex != -1) {
                            if (followBusinessModel.isFollowing == null) {
                                // no follow state left: drop the follow notification
                                list.removeAt(itemIndex)
                            } else {
                                // Keeps every other field of the row. If user1 is null it stays
                                // null.
                                val notification = list[itemIndex].copy(
                                    user1 = list[itemIndex].user1?.copy(
                                        isFollowing = followBusinessModel.isFollowing
                                    )
                                )

                                // Removing and then inserting at the same index keeps the row in
                                // its position.
                                list.removeAt(itemIndex)
                                list.add(itemIndex, notification)
                            }

                            // The updated list is only pushed when a FOLLOWING row for that user
                            // was found; follow changes for users not shown leave the current
                            // value untouched. It is written back to notificationList so a later
                            // append keeps the patched rows.
                            replaceNotifications(list)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Clears notificationList before copying, so the argument must be a separate list. Both
     * callers pass one: a map result or a toMutableList copy.
     */
    private fun replaceNotifications(list: List<ActivityBusinessModel>) {
        notificationList.clear()
        notificationList.addAll(list)
        notificationsData.value = Resource.success(notificationList)
    }

    /**
     * Adds the new page after the rows already loaded and publishes the whole list.
     */
    private fun appendNotifications(list: List<ActivityBusinessModel>) {
        notificationList.addAll(list)
        notificationsData.value = Resource.success(notificationList)
    }

    private fun postOutfitAction(item: Pair<OutfitInfo, Item2?>) {
        outfitActionInput.value = item
    }

    /**
     * A null user is ignored, so observers never receive null.
     */
    fun postUserAction(item: User2?) {
        item?.let {
            userInput.value = it
        }
    }

    private fun postOutfitComment(item: OutfitInfo?) {
        item?.let {
            outfitCommentInput.value = item
        }
    }

    fun postItemAction(item: Item2?) {
        item?.let {
            itemInput.value = item
        }
    }

    fun postItemCommentLikes(item: Item2?) {
        item?.let {
            itemCommentInput.value = it
        }
    }

    private fun postTipComment(item: TipInfo) {
        tipCommentInput.value = item
    }

    private fun postTipAction(item: TipInfo) {
        outfitTipInput.value = item
    }

    /**
     * Chooses one output LiveData based on the category. Categories not listed here do nothing.
     */
    fun handleActivityClick(activityBusinessModel: NotificationUiModel) {
        when (activityBusinessModel.category) {
            NotificationType.FOLLOWING -> postUserAction(activityBusinessModel.user1)

            NotificationType.OUTFIT_LIKE, NotificationType.MULTI_LIKE, NotificationType.FOLLOWING_POST -> {
                // These types require an outfit; a missing outfit throws here.
                postOutfitAction(Pair(activityBusinessModel.outfit!!, null))
            }

            NotificationType.OUTFIT_COMMENT, NotificationType.MENTION -> {
                // A null outfit is dropped by postOutfitComment.
                postOutfitComment(activityBusinessModel.outfit)
            }

            NotificationType.SAVED_ITEM, NotificationType.ITEM_POST_EC_PURCHASED, NotificationType.ITEM_POST_EC_SAVED -> {
                // The outfit is required, and the item may be null.
                postOutfitAction(Pair(activityBusinessModel.outfit!!, activityBusinessModel.item))
            }

            NotificationType.ITEM_COMMENT_LIKES, NotificationType.ITEM_COMMENT_MENTION -> {
                // A null item is dropped by postItemCommentLikes.
                postItemCommentLikes(activityBusinessModel.item)
            }

            NotificationType.TIP_LIKE, NotificationType.SAVED_ITEMS_POST,
            NotificationType.FOLLOWING_USER_POST_TIP, NotificationType.EC_PURCHASED_ITEMS_POST,
            NotificationType.EC_SAVED_ITEMS_POST,
            -> {
                // Every type in this branch must carry a tip. A null tip throws.
                val tip = activityBusinessModel.tip!!
                // replyPosition is set to -1 when the notification carries no item, and this
                // changes the shared tip object in place.
                tip.replyPosition = activityBusinessModel.item?.itemPfId ?: -1
                postTipAction(tip)
            }

            NotificationType.TIP_COMMENT, NotificationType.TIP_COMMENT_MENTION -> {
                // Both comment types require a tip, and a null tip throws.
                postTipComment(activityBusinessModel.tip!!)
            }

            else -> {
            }
        }
    }

    /**
     * Publishes the three values together so one observer gets them all in a single update.
     */
    fun postObjectAction(dataId: Int, dataIndex: Int, objectType: String) {
        commentTripleInput.value = Triple(dataId, dataIndex, objectType)
    }

    /**
     * Asks the screen to open the log-in.
     */
    fun openLogin() {
        unitEventInput.value = Event(Unit)
    }

    /**
     * A null refreshList counts as false. The first call sends size 20 and since 0. If the
     * response returns nextSinceId 57, the next call sends 57 and appends the page. A refresh
     * sends 0 and replaces the list.
     */
    fun getNotifications(refreshList: Boolean? = false) {
        isRefreshing = refreshList == true

        if (isRefreshing) {
            nextSinceId = 0// for reload the data
        }
        // The Long cursor is narrowed to Int for the request.
        pageRequest.value = GetNotificationFromServerRequest(DEFAULT_SIZE, (nextSinceId ?: 0).toInt())

    }

    /**
     * Picks the action from the current state: true unfollows, while false or null follows.
     */
    fun postFollowUser(user: User2) = if (user.isFollowing == true) {
        unFollowUserInput.value = user
    } else followUserInput.value = user

    companion object {
        /**
         * Number of notifications asked for per page.
         */
        private const val DEFAULT_SIZE = 20
    }

    /**
     * The undelete call runs through undeleteRequest, which the screen must observe.
     */
    fun requestUndelete(id: Int) {
        deleteIdInput.value = id
    }
}
