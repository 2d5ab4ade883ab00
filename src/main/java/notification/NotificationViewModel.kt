/*
 * Holds the notification screen's state and one-shot requests as LiveData. Each request method
 * sets a private MutableLiveData, which observers read through a public property. Requests meant
 * to be handled once are wrapped in Event. The badge count and access-token state are instead
 * recomputed by switchMap whenever their trigger is set. The init block sets the token trigger
 * once, so the token lookup runs as soon as accessTokenState is observed, while badgeCount emits
 * nothing until requestBadgeRefresh is called.
 */
package notification

import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserAccessToken as AccessTokenProvider
import com.dorritor.circle.architecture.domain.common.invoke
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.domain.usecases.notification.GetApiNotificationBadgeUseCase
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo

class NotificationViewModel(
    getCurrentUserAccessToken: AccessTokenProvider,
    getApiNotificationBadgeUseCase: GetApiNotificationBadgeUseCase,
) : ViewModel() {
    private val accessTokenProvider = getCurrentUserAccessToken
    private val badgeUseCase = getApiNotificationBadgeUseCase
    /**
     * Logged In Flag.
     */
    val isLoggedIn: Boolean?
        get() = loggedIn.getValue()

    /**
     * This holds no value until setLoggedIn is first called, so isLoggedIn reads null before then.
     */
    private var loggedIn = MutableLiveData<Boolean>()
    private var accessToken = ""
    private val accessTokenTrigger = MutableLiveData<String>()
    /**
     * Each new trigger value reruns accessTokenProvider, and the trigger's string is not passed to
     * it.
     */
    val accessTokenState = accessTokenTrigger.switchMap {
        accessTokenProvider()
    }

    private val reloadTrigger = MutableLiveData<Event<Unit>>()
    /**
     * This is the same object as reloadTrigger, so observers receive each event requestReload
     * sets.
     */
    val reloadEvents: MutableLiveData<Event<Unit>> = reloadTrigger

    private val badgeTrigger = MutableLiveData<Unit>()
    val badgeCount = badgeTrigger.switchMap {
        badgeUseCase()
    }

    private val announcementDetailTrigger = MutableLiveData<Event<NotificationAnnouncementKeyInfo>>()
    val announcementDetail: MutableLiveData<Event<NotificationAnnouncementKeyInfo>>
        get() = announcementDetailTrigger

    private val marketingTrigger = MutableLiveData<Event<Boolean>>()
    val marketingEnabled: MutableLiveData<Event<Boolean>>
        get() = marketingTrigger

    private val pushTrigger = MutableLiveData<Event<Boolean>>()
    val pushEnabled: MutableLiveData<Event<Boolean>>
        get() = pushTrigger

    private val markAllReadTrigger = MutableLiveData<Event<Unit>>()
    val markAllRead: MutableLiveData<Event<Unit>>
        get() = markAllReadTrigger

    private val clearBadgeTrigger = MutableLiveData<Event<Unit>>()
    val clearBadge: MutableLiveData<Event<Unit>>
        get() = clearBadgeTrigger

    // Stores the current access token
    fun setAccessToken(accessToken: String) {
        this.accessToken = accessToken
    }
    
    // Sets the login state
    fun setLoggedIn(isLoggedIn: Boolean) {
        // setValue delivers to active observers at once and must be called on the main thread.
        this.loggedIn.setValue(isLoggedIn)
    }

    // Posts a reload event
    fun requestReload() {
        reloadTrigger.setValue(Event(Unit))
    }

    fun setMarketingEnabled(enabled: Boolean) {
        marketingTrigger.setValue(Event(enabled))
    }

    fun setPushEnabled(enabled: Boolean) {
        pushTrigger.setValue(Event(enabled))
    }

    fun requestMarkAllRead() {
        markAllReadTrigger.setValue(Event(Unit))
    }

    fun requestClearBadge() {
        clearBadgeTrigger.setValue(Event(Unit))
    }

    fun openAnnouncement(announcementKeyInfo: NotificationAnnouncementKeyInfo) {
        announcementDetailTrigger.setValue(Event(announcementKeyInfo))
    }

    fun requestBadgeRefresh() {
        badgeTrigger.setValue(Unit)
    }

    init {
            // Setting any value here arms the token switchMap, and the mapping ignores the value
            // itself.
            accessTokenTrigger.setValue("")
        }

}
