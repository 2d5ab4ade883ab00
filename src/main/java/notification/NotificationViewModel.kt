package notification

import account.AccessTokenProvider
import androidx.lifecycle.E_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.domain.usecases.notification.GetApiNotificationBadgeUseCase
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import usecase.AccessTokenMapper
import usecase.RequestNotificationBadgeMapper

class NotificationViewModel(
    getCurrentUserAccessToken: AccessTokenProvider,
    getApiNotificationBadgeUseCase: GetApiNotificationBadgeUseCase,
) : e0_2() {
    private val accessTokenProvider = getCurrentUserAccessToken
    private val badgeUseCase = getApiNotificationBadgeUseCase
    /**
     * Logged In Flag.
     */
    val isLoggedIn: Boolean?
        get() = loggedIn.e()

    private var loggedIn = E_2<Boolean>()
    /**
     * Stored only; changing it does not trigger the access token state.
     */
    private var accessToken = ""
    private val accessTokenTrigger = E_2<String>()
    /**
     * Recomputed from the provider each time the trigger emits; the trigger value is not used.
     */
    val accessTokenState = d0_2.f(accessTokenTrigger) {
        AccessTokenMapper.map(accessTokenProvider)
    }

    private val reloadTrigger = E_2<Event<Unit>>()
    val reloadEvents: E_2<Event<Unit>> = reloadTrigger

    private val badgeTrigger = E_2<Unit>()
    /**
     * Each requestBadgeRefresh posts to the trigger and causes a fresh badge request.
     */
    val badgeCount = d0_2.f(badgeTrigger) {
        RequestNotificationBadgeMapper.map(badgeUseCase)
    }

    private val announcementDetailTrigger = E_2<Event<NotificationAnnouncementKeyInfo>>()
    val announcementDetail: E_2<Event<NotificationAnnouncementKeyInfo>>
        get() = announcementDetailTrigger

    private val marketingTrigger = E_2<Event<Boolean>>()
    val marketingEnabled: E_2<Event<Boolean>>
        get() = marketingTrigger

    private val pushTrigger = E_2<Event<Boolean>>()
    val pushEnabled: E_2<Event<Boolean>>
        get() = pushTrigger

    private val markAllReadTrigger = E_2<Event<Unit>>()
    val markAllRead: E_2<Event<Unit>>
        get() = markAllReadTrigger

    private val clearBadgeTrigger = E_2<Event<Unit>>()
    val clearBadge: E_2<Event<Unit>>
        get() = clearBadgeTrigger

    // Stores the current access token
    fun setAccessToken(accessToken: String) {
        this.accessToken = accessToken
    }
    
    // Sets the login state
    fun setLoggedIn(isLoggedIn: Boolean) {
        this.loggedIn.o(isLoggedIn)
    }

    // Posts a reload event
    fun requestReload() {
        reloadTrigger.o(Event(Unit))
    }

    fun setMarketingEnabled(enabled: Boolean) {
        marketingTrigger.o(Event(enabled))
    }

    fun setPushEnabled(enabled: Boolean) {
        pushTrigger.o(Event(enabled))
    }

    fun requestMarkAllRead() {
        markAllReadTrigger.o(Event(Unit))
    }

    fun requestClearBadge() {
        clearBadgeTrigger.o(Event(Unit))
    }

    fun openAnnouncement(announcementKeyInfo: NotificationAnnouncementKeyInfo) {
        announcementDetailTrigger.o(Event(announcementKeyInfo))
    }

    /**
     * Unlike the other requests this is not wrapped in Event, so the latest value can reach later
     * observers.
     */
    fun requestBadgeRefresh() {
        badgeTrigger.o(Unit)
    }

    /**
     * Posting once at creation makes the access token state load without waiting for an explicit
     * request.
     */
    init {
            accessTokenTrigger.o("")
        }

}
