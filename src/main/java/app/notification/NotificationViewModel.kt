/*
 * Backs a paged notification list and routes taps on its entries. loadNotifications pushes a page
 * request, and switchMap runs the list use case on it. handleNotificationResponse then maps each
 * server notification into an ActivityBusinessModel and either replaces or appends to
 * loadedNotifications before publishing through notifications. Follow status updates patch that
 * published list in place. Follow, unfollow and undelete each pair a request LiveData with a
 * switched use case result. handleActivityClick sends each notification category to one of several
 * LiveData that the view observes for navigation.
 */
package app.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationFollowUseCase as FollowUserUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetNotificationsUseCase as NotificationListUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetNotificationFromServerRequest as NotificationsPageRequest
import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetLanguageOfAppUseCase as PreferenceValueUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnDeleteUseCase as UnDeleteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnFollowUseCase as UnfollowUserUseCase
import app.notification.Item2 as ItemInfo
import app.notification.User2 as UserInfo
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.domain.common.invoke

import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.model.NotificationType
import com.dorritor.circle.data.model.transform
import com.dorritor.circle.data.source.remote.response.NotificationInfoResponse

import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate as ClosetController
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate as UserProfileController

class NotificationViewModel(
    private val getNotificationsUseCase: NotificationListUseCase,
    getLanguageOfApp: PreferenceValueUseCase,
    private val notificationFollowUseCase: FollowUserUseCase,
    private val notificationUnFollowUseCase: UnfollowUserUseCase,
    private val notificationUnDeleteUseCase: UnDeleteOutfitUseCase,
    private val userDataSyncDelegate: UserProfileController,
    private val deleteOutfitDataSyncDelegate: ClosetController
) : ViewModel(), UserProfileController by userDataSyncDelegate, ClosetController by deleteOutfitDataSyncDelegate {

    /**
     * Paging cursor from the last response. It is null once the server reports no further page,
     * and loadNotifications resets it to 0 on refresh.
     */
    private var nextSinceId: Long? = null
    /**
     * Set by loadNotifications when a request is issued and read when its response arrives, to
     * choose between replacing and appending.
     */
    private var refreshing = false
    private var editMode = false
    private var hasMore = true
    /**
     * Entries loaded so far, in page order; every list published through notifications is built
     * from it.
     */
    private val loadedNotifications = arrayListOf<ActivityBusinessModel>()

    private val _notifications = MediatorLiveData<Resource<List<ActivityBusinessModel>>>()
    private val _hasNextPage = MutableLiveData<Boolean>()
    private val _language = getLanguageOfApp()

    private val _notificationsRequest =
        MutableLiveData<NotificationsPageRequest>()
    /**
     * switchMap runs the list use case for each new request, and a newer request drops the source
     * of the previous one, so only its result reaches handleNotificationResponse.
     */
    private var _notificationsResponse =
        _notificationsRequest.switchMap { getNotificationsUseCase(it!!) }

    private val _followUserRequest = MutableLiveData<UserInfo>()
    /**
     * Follow and unfollow each have their own request LiveData; postFollowUser decides which one
     * receives the user.
     */
    private val _followUser = _followUserRequest.switchMap { notificationFollowUseCase(it!!) }
    private val _unfollowUserRequest = MutableLiveData<UserInfo>()
    private val _unfollowUser = _unfollowUserRequest.switchMap { notificationUnFollowUseCase(it!!) }

    private val _undeleteRequest = MutableLiveData<Int?>()
    /**
     * Fed by requestUndelete; the use case result is observed through undeleteRequest.
     */
    private val _undelete = _undeleteRequest.switchMap { notificationUnDeleteUseCase(it!!) }

    private val _outfitAction = MutableLiveData<Pair<OutfitInfo, ItemInfo?>>()
    val outfitAction: LiveData<Pair<OutfitInfo, ItemInfo?>>
        get() = _outfitAction

    private val _userAction = MutableLiveData<UserInfo>()
    val userAction: LiveData<UserInfo>
        get() = _userAction

    private val _objectAction = MutableLiveData<Triple<Int, Int, String>>()
    val objectAction: LiveData<Triple<Int, Int, String>>
        get() = _objectAction

    private val _outfitComment = MutableLiveData<OutfitInfo>()
    val outfitComment: LiveData<OutfitInfo>
        get() = _outfitComment

    private val _itemAction = MutableLiveData<ItemInfo>()
    val itemAction: LiveData<ItemInfo>
        get() = _itemAction

    private val _itemComment = MutableLiveData<ItemInfo>()
    val itemComment: LiveData<ItemInfo>
        get() = _itemComment

    private val _refresh = MutableLiveData<Event<Unit>>()
    val refresh: LiveData<Event<Unit>>
        get() = _refresh

    private val _tipAction = MutableLiveData<TipInfo>()
    val tipAction: LiveData<TipInfo>
        get() = _tipAction

    private val _tipComment = MutableLiveData<TipInfo>()
    val tipComment: LiveData<TipInfo>
        get() = _tipComment

    val notifications: LiveData<Resource<List<ActivityBusinessModel>>>
        get() = _notifications
    val followUserRequest
        get() = _followUser
    val unfollowUserRequest
        get() = _unfollowUser
    val undeleteRequest
        get() = _undelete
    val hasNextPage: LiveData<Boolean>
        get() = _hasNextPage

    init {
        // Page responses go to handleNotificationResponse, and each value from followStatusOfUser
        // goes to updateFollowStatus; both write the same _notifications.
        _notifications.addResource(_notificationsResponse, ::handleNotificationResponse)

        _notifications.addSource(followStatusOfUser, ::updateFollowStatus)
    }

    private fun handleNotificationResponse(
        response: NotificationInfoResponse
    ) {
        // A non-null cursor means another page exists; it is kept for the next loadNotifications
        // call.
        _hasNextPage.value = response.nextSinceId != null
        nextSinceId = response.nextSinceId
        val notificationList = response.notificationList
        val activities = mutableListOf<ActivityBusinessModel>()
        // Each entry's NotificationType depends on its category and on whether a second target
        // user is present, and every target is transformed with that type.
        notificationList.forEach { notification ->
            val notificationType =
                NotificationType.from(
                    notification.category,
                    notification.targetUserApp2 != null
                )
            // The age is currentTime minus notifyTimestamp, both taken from the same response; for
            // example, 5000 - 4400 gives 600, so the device clock plays no part.
            activities.add(
                ActivityBusinessModel(
                    notification.idNotification,
                    notification.idUserApp,
                    notificationType,
                    response.currentTime - notification.notifyTimestamp,
                    notification.targetUserApp?.transform(notificationType),
                    notification.targetUserApp2?.transform(notificationType),
                    notification.targetOutfit?.transform(notificationType),
                    notification.targetItem?.transform(notificationType),
                    notification.targetTip?.transform(notificationType)
                )
            )
        }
        // refreshing reflects the latest loadNotifications call, so a refresh response replaces
        // the list and a next-page response appends to it.
        if (refreshing) {
            replaceNotifications(activities)
        } else {
            appendNotifications(activities)
        }
    }

    // Updates the follow state of the matching FOLLOWING entry, or drops it when the state is cleared
    private fun updateFollowStatus(followBusinessModel: FollowBusinessModel) {
        // Follow updates apply only while a successful list is shown; loading and error states are
        // left as they are.
        val oriValue = _notifications.value as? Success<List<ActivityBusinessModel>> ?: return
        var notification = oriValue.data.orEmpty().toMutableList()
        // Only the first FOLLOWING entry whose user1 matches the userId changes; any later entries
        // for the same user keep their old state.
        val index = notification.indexOfFirst {
            it.category == NotificationType.FOLLOWING && it.user1?.userId == followBusinessModel.userId
        }
        if (index == -1) {
            return
        }
        if (followBusinessModel.isFollowing == null) {
            notification.removeAt(index)
        } else {
            val notiModel = notification[index]
            val follow = notiModel.user1?.copy(
                isFollowing = followBusinessModel.isFollowing
            )
            // Removing and re-inserting at the same index keeps the entry's place; for example, a
            // match at index 3 stays at index 3 with the new isFollowing.
            notification.removeAt(index)
            notification.add(index, notiModel.copy(user1 = follow))
        }
        // The patched list is written back to loadedNotifications so a later append keeps the
        // patched entries.
        loadedNotifications.clear()
        loadedNotifications.addAll(notification)
        _notifications.value = Resource.success(notification)
    }

    private fun replaceNotifications(list: List<ActivityBusinessModel>) {
        loadedNotifications.clear()
        loadedNotifications.addAll(list)
        _notifications.value = Resource.success(loadedNotifications)
    }

    private fun appendNotifications(list: List<ActivityBusinessModel>) {
        loadedNotifications.addAll(list)
        _notifications.value = Resource.success(loadedNotifications)
    }

    /**
     * Only emits a one-shot event for observers; it triggers no load by itself.
     */
    fun refresh() {
        _refresh.value = Event(Unit)
    }

    fun requestUndelete(id: Int) {
        _undeleteRequest.value = id
    }

    fun loadNotifications(refresh: Boolean? = false) {
        // A null or false refresh continues from the stored cursor, and true restarts from 0. A
        // null cursor is sent as 0, and every request asks for NOTIFICATION_BATCH_SIZE entries.
        refreshing = refresh == true
        if (refreshing) {
            nextSinceId = 0
        }
        _notificationsRequest.value =
            NotificationsPageRequest(
                NOTIFICATION_BATCH_SIZE,
                (nextSinceId ?: 0).toInt()
            )
    }

    fun postFollowUser(user: UserInfo) {
        // Toggle: a user marked as followed goes to the unfollow request, and a false or null
        // isFollowing goes to the follow request.
        if (user.isFollowing == true) {
            _unfollowUserRequest.value = user
        } else {
            _followUserRequest.value = user
        }
    }

    fun postItemCommentLikes(itemInfo: ItemInfo?) {
        if (itemInfo != null) {
            _itemComment.value = itemInfo
        }
    }

    private fun postOutfitComment(outfitInfo: OutfitInfo?) {
        if (outfitInfo != null) {
            _outfitComment.value = outfitInfo
        }
    }

    private fun postTipAction(tipInfo: TipInfo) {
        _tipAction.value = tipInfo
    }

    private fun postTipComment(tipInfo: TipInfo) {
        _tipComment.value = tipInfo
    }

    fun postItemAction(itemInfo: ItemInfo?) {
        if (itemInfo != null) {
            _itemAction.value = itemInfo
        }
    }

    fun postUserAction(userInfo: UserInfo?) {
        if (userInfo != null) {
            _userAction.value = userInfo
        }
    }

    fun handleActivityClick(activityBusinessModel: NotificationUiModel) {
        // Each category maps to exactly one navigation LiveData; categories not listed here are
        // ignored.
        when (activityBusinessModel.category) {
            NotificationType.FOLLOWING -> postUserAction(activityBusinessModel.user1)
            // These categories require a non-null outfit, since it is dereferenced with !!; the
            // same holds for tip in the tip branches below.
            NotificationType.OUTFIT_LIKE,
            NotificationType.MULTI_LIKE,
            NotificationType.FOLLOWING_POST -> postOutfitAction(
                activityBusinessModel.outfit!! to null
            )
            NotificationType.OUTFIT_COMMENT,
            NotificationType.MENTION -> postOutfitComment(activityBusinessModel.outfit)
            NotificationType.SAVED_ITEM,
            NotificationType.ITEM_POST_EC_PURCHASED,
            NotificationType.ITEM_POST_EC_SAVED -> {
                postOutfitAction(
                    activityBusinessModel.outfit!! to activityBusinessModel.item
                )
            }
            NotificationType.ITEM_COMMENT_LIKES,
            NotificationType.ITEM_COMMENT_MENTION -> postItemCommentLikes(activityBusinessModel.item)
            NotificationType.TIP_LIKE,
            NotificationType.SAVED_ITEMS_POST,
            NotificationType.FOLLOWING_USER_POST_TIP,
            NotificationType.EC_PURCHASED_ITEMS_POST,
            NotificationType.EC_SAVED_ITEMS_POST -> {
                activityBusinessModel.tip!!.apply {
                    // The tip object is changed in place: replyPosition takes the item's itemPfId,
                    // or -1 when there is no item, before the tip is posted.
                    replyPosition = activityBusinessModel.item?.itemPfId ?: -1
                    postTipAction(this)
                }
            }
            NotificationType.TIP_COMMENT,
            NotificationType.TIP_COMMENT_MENTION -> {
                activityBusinessModel.tip!!.apply {
                    postTipComment(this)
                }
            }
            else -> return
        }
    }

    private fun postOutfitAction(pair: Pair<OutfitInfo, ItemInfo?>) {
        _outfitAction.value = pair
    }

    fun postObjectAction(position: Int, objectPosition: Int, objectType: String) {
        _objectAction.value = Triple(position, objectPosition, objectType)
    }

    /**
     * editMode and hasMore are plain flags kept for the view; page responses update hasNextPage,
     * never hasMore.
     */
    fun getEditMode(): Boolean = editMode

    fun setEditMode(value: Boolean) {
        editMode = value
    }

    fun getHasMore(): Boolean = hasMore

    fun setHasMore(value: Boolean) {
        hasMore = value
    }

    companion object {
        /**
         * Page size sent with every notifications request.
         */
        private const val NOTIFICATION_BATCH_SIZE = 20
    }
}
