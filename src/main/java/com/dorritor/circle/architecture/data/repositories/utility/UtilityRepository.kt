/*
 * Exposes the banner, push-notification, ads-consent and remote-config calls of RenleRiaService
 * through one injectable class. Reads return a Single, the notification update returns a
 * Completable, and remote config returns a coroutine Flow, so callers mix RxJava and coroutines
 * depending on the call.
 */
package com.dorritor.circle.architecture.data.repositories.utility

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.BannerResult
import com.dorritor.circle.architecture.data.entities.ConfigEntity
import com.dorritor.circle.architecture.data.entities.PushNotificationSettingResponse
import com.dorritor.circle.architecture.domain.usecases.explore.GetAdsConsentSettingResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Passes calls straight through to RenleRiaService, adding no caching, mapping or retry, so
 * errors reach callers unchanged.
 */
class UtilityRepository @Inject constructor(
    private val api: RenleRiaService,
) {

    fun getBanners(): Single<BannerResult> {
        return api.getBanners()
    }

    fun getNotificationSetting(): Single<PushNotificationSettingResponse> {
        return api.getPushNotificationSetting()
    }

    fun getAdsConsentSetting(): Single<GetAdsConsentSettingResponse> {
        return api.getAdsConsentSetting()
    }

    /**
     * Every flag is nullable and forwarded unchanged; ootd reaches the service under the parameter
     * name newOOTD.
     */
    fun putNotificationSetting(
        follow: Boolean?,
        likes: Boolean?,
        comment: Boolean?,
        mention: Boolean?,
        news: Boolean?,
        savedItems: Boolean?,
        followingUsersPosts: Boolean?,
        ootd: Boolean?
    ): Completable {
        return api.putNotificationSetting(
            follow = follow,
            likes = likes,
            comment = comment,
            mention = mention,
            news = news,
            savedItems = savedItems,
            followingUsersPosts = followingUsersPosts,
            newOOTD = ootd
        )
    }

    /**
     * A call with no argument sends a null key to the service.
     */
    fun getAdminRemoteConfig(key: String? = null): Flow<List<ConfigEntity>> {
        return api.getAdminRemoteConfig(key)
    }
}
