/*
 * Holds the notification screen's shared state: a lazily fetched access token, a badge request
 * that can be fired again, and one-shot Event streams for navigation, hint bubbles and list
 * refreshes. Callers use the public methods, each of which sets a MutableLiveData value, and
 * observers of the matching property react. Every setter uses setValue, so calls must come from
 * the main thread. The two switchMap streams run their use case only while they are observed.
 */
package com.dorritor.circle.architecture.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.common.invoke
import com.dorritor.circle.architecture.domain.usecases.notification.GetApiNotificationBadgeUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserAccessToken
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import javax.inject.Inject

class NotificationViewModel @Inject constructor(
    private val getCurrentUserAccessToken: GetCurrentUserAccessToken,
    private val getApiNotificationBadgeUseCase: GetApiNotificationBadgeUseCase
) : ViewModel() {
    private var isShowAlertError: MutableLiveData<Boolean> = MutableLiveData()
    private var accessTokenLiveData: String = ""

    private val preferenceUserAccessTokenResult: MutableLiveData<String> = MutableLiveData()

    /**
     * The trigger's value is ignored; any new value starts a fresh getCurrentUserAccessToken()
     * call and switches to its result.
     */
    val userAccessToken: LiveData<String> = preferenceUserAccessTokenResult.switchMap {
        getCurrentUserAccessToken()
    }

    /**
     * Runs after the properties above are set up, so the trigger already has a value when
     * userAccessToken gets its first observer, and the token is fetched at that point.
     */
    init {
        preferenceUserAccessTokenResult.value = ""
    }

    private val _getApiNotificationBadgeData = MutableLiveData<Unit>()
    /**
     * Each fetchApiNotificationBadgeData call runs the use case again and drops the previous
     * request's LiveData as the source; nothing is fetched until this is observed and triggered
     * once.
     */
    val getApiNotificationBadgeUseCaseData: LiveData<Resource<NotificationBadgeResponse>> =
        _getApiNotificationBadgeData.switchMap {
            getApiNotificationBadgeUseCase()
        }

    private val _navigateToAnnouncementDetail =
        MutableLiveData<Event<NotificationAnnouncementKeyInfo>>()
    val navigateToAnnouncementDetail: MutableLiveData<Event<NotificationAnnouncementKeyInfo>> =
        _navigateToAnnouncementDetail

    private val _showUnreadActivityHintBubble = MutableLiveData<Event<Boolean>>()
    val showUnreadActivityHintBubble: MutableLiveData<Event<Boolean>> =
        _showUnreadActivityHintBubble

    private val _showUnreadAnnouncementHintBubble = MutableLiveData<Event<Boolean>>()
    val showUnreadAnnouncementHintBubble: MutableLiveData<Event<Boolean>> =
        _showUnreadAnnouncementHintBubble

    private val _refreshAnnounceListData = MutableLiveData<Event<Unit>>()
    val refreshAnnounceListData: MutableLiveData<Event<Unit>> = _refreshAnnounceListData

    private val _refreshActivityListData = MutableLiveData<Event<Unit>>()
    val refreshActivityListData: MutableLiveData<Event<Unit>> = _refreshActivityListData

    fun refreshAnnounceListData() {
        _refreshAnnounceListData.value = Event(Unit)
    }

    private val _reloadEvents = MutableLiveData<Event<Unit>>()
    /**
     * Posted when the drop-ins migration page finishes, so the announcement list can say so.
     */
    val reloadEvents: LiveData<Event<Unit>> = _reloadEvents

    fun requestReload() {
        _reloadEvents.value = Event(Unit)
    }

    fun refreshActivityListData() {
        _refreshActivityListData.value = Event(Unit)
    }

    /**
     * LiveData notifies on every setValue even when the value is equal, so setting Unit again
     * still starts a new badge request.
     */
    fun fetchApiNotificationBadgeData() {
        _getApiNotificationBadgeData.value = Unit
    }

    fun saveAccessTokenToViewModel(accessToken: String) {
        accessTokenLiveData = accessToken
    }

    /**
     * Null until setIsShowAlertError has been called.
     */
    fun isShowAlertError(): Boolean? {
        return isShowAlertError.value
    }

    fun setIsShowAlertError(isShow: Boolean) {
        isShowAlertError.value = isShow
    }

    /**
     * NotificationHomeFragment observes this and hands the key to its parent Navigator, which
     * opens the announcement.
     */
    fun navigateToAnnouncementDetailScreen(announcementKeyInfo: NotificationAnnouncementKeyInfo) {
        _navigateToAnnouncementDetail.value = Event(announcementKeyInfo)
    }

    fun updateUnreadActivityBubbleVisibility(visible: Boolean) {
        _showUnreadActivityHintBubble.value = Event(visible)
    }

    fun updateUnreadAnnouncementBubbleVisibility(visible: Boolean) {
        _showUnreadAnnouncementHintBubble.value = Event(visible)
    }
}
