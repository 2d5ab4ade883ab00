/*
 * Implements SessionManager2 by connecting LocalRepository, the shared ApiClient singleton and two
 * remote repositories. Network calls are fire-and-forget: results are either written back to
 * ApiClient and LocalRepository or broadcast on RxBus. All three error handlers are empty, so
 * callers get no signal when a call fails. clearLocalData() fills the ApiClient token, language
 * and region from local storage, and refreshToken() replaces that token on success.
 * fetchUserProfile() and syncFavorites() return the repositories' Single and Completable directly,
 * leaving subscription to the caller.
 */
package com.dorritor.circle.ui.base

import app.extensions.singleIoToMain
import com.dorritor.circle.data.model.ForceUpdateApiEvent
import com.dorritor.circle.data.source.CircleCommonRepository
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.response.ForceUpdateResponse
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class BaseViewModel(
    private val localRepository: LocalRepository,
    private val circleCommonRepository: CircleCommonRepository,
    private val userRepository: UserRepository
) : SessionManager2 {

    override fun isAnonymousUser(): Boolean = localRepository.isAnonymousUser

    override fun refreshToken() {
        // Only a non-empty stored token triggers a refresh; otherwise nothing is requested.
        if (localRepository.getApiToken().isNotEmpty()) {
            // Both upstream and observer use the IO scheduler, so the success block writes to
            // ApiClient and LocalRepository off the main thread.
            userRepository.refreshToken()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe({ refreshedToken ->
                    run {
                        // Updates the in-memory client first so later requests carry the new
                        // token, then hands it to LocalRepository for storage.
                        ApiClient.getInstance(null).token = refreshedToken.token
                        localRepository.saveAccessToken(refreshedToken)
                    }
                }) { ignoreRefreshTokenError(it) }
        }
    }

    override fun saveLatestVersion(latestVersion: String) {
        localRepository.saveLatestVersion(latestVersion)
    }

    override fun logout() {
        // Only requests version-update info and broadcasts it as a ForceUpdateApiEvent on RxBus; a
        // failure is dropped and no session data is touched here.
        circleCommonRepository.getVersionUpdate().singleIoToMain().subscribe(
            { publishForceUpdateEvent(it) },
            { ignoreVersionUpdateError(it) }
        )
    }

    override fun clearLocalData() {
        // Fills the token only when the client has none, so a token already set, e.g. by
        // refreshToken(), is not replaced by the stored one.
        if (ApiClient.getInstance(null).token == null) {
            ApiClient.getInstance(null).token = localRepository.getApiToken()
        }
        val languageCode = localRepository.getAppLanguageCode()
        // The app-level language wins; the device language is used only when no app language is
        // saved (null).
        if (languageCode != null) {
            ApiClient.getInstance(null).language = languageCode
        } else {
            ApiClient.getInstance(null).language = localRepository.getDeviceLanguageCode()
        }
        ApiClient.getInstance(null).region = localRepository.getRegionOfApp()
    }

    override fun fetchUserProfile(): Single<Boolean> {
        // Hands back LocalRepository's logout Single unchanged, with no scheduler applied here.
        return localRepository.logout()
    }

    override fun syncFavorites(): Completable {
        // The UUID is read when this method runs, not when the returned Completable is subscribed.
        return userRepository.logOutSNSUser(localRepository.getUUID())
    }

    override fun getLatestVersion(): String {
        return localRepository.getLatestVersion()
    }

    override fun getNotificationBadgeFromServer() {
        // Same pattern as refreshToken(): both stages run on IO, so the RxBus publish happens on
        // an IO thread.
        userRepository.getNotificationBadge()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    publishNotificationBadge(it)
                },
                {
                    ignoreNotificationBadgeError(it)
                })
    }

    /**
     * Each constant carries its lowercase wire form, e.g. NEED_UPDATE.status is "need_update".
     */
    enum class ItemStatus(val status: String) {
        LATEST("latest"), NEED_UPDATE("need_update"), OUTDATED("outdated")
    }

    private fun publishForceUpdateEvent(it: ForceUpdateResponse) {
        RxBus.publish(ForceUpdateApiEvent(it))
    }

    /**
     * A failed version check produces no event and no log.
     */
    private fun ignoreVersionUpdateError(it: Throwable) {}

    private fun publishNotificationBadge(it: NotificationBadgeResponse) {
        // Publishes a fresh object built from the three unread flags rather than the received
        // response itself.
        RxBus.publish(
            NotificationBadgeResponse(
                it.unReadAnnouncementFlag,
                it.unReadNotificationFlag,
                it.unReadDirectMessageFlag
            )
        )
    }

    private fun ignoreNotificationBadgeError(it: Throwable) {}

    private fun ignoreRefreshTokenError(it: Throwable) {}
}
