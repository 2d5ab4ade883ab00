/*
 * Backs the push service with repository calls: it reads the API token and anonymous status,
 * stores push-driven flags, and republishes notification badge data on RxBus. It holds no state
 * beyond the two repositories.
 */
package com.dorritor.circle.ui.base.firebase.fcm

import com.dorritor.circle.data.model.UpdateOotdEvent
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import io.reactivex.schedulers.Schedulers

class CircleFirebaseViewModel (
    private val userRepository: UserRepository,
    private val localRepository: LocalRepository
) : CircleFirebaseVMContract {
    override fun getNotificationBadgeFromServer() {
        // Subscription and observation both run on the io scheduler, so the RxBus publish happens
        // off the main thread; a failed request publishes nothing.
        userRepository.getNotificationBadge()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                RxBus.publish(
                    NotificationBadgeResponse(
                        it.unReadAnnouncementFlag,
                        it.unReadNotificationFlag,
                        it.unReadDirectMessageFlag
                    )
                )
            }, {

            })
    }

    override fun handleOotdPush() {
        // Posts UpdateOotdEvent with 0 through postSticky, then stores the OOTD message flag as
        // true.
        RxBus.postSticky(UpdateOotdEvent(0))
        localRepository.setOotdMsg(true)
    }

    override fun getApiToken(): String {
        return localRepository.getApiToken()
    }

    fun isAnonymousUser(): Boolean {
        return localRepository.isAnonymousUser()
    }

    fun setFollowingRedDotFlag() {
        localRepository.setFollowingRedDotFlag()
    }
}
