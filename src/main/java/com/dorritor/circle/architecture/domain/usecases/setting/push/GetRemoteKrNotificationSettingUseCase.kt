/*
 * Reads the notification settings from UtilityRepository and exposes them as a map from
 * NotificationSettingType to Boolean, holding the seven types listed below. The work is one map
 * step over the repository's Single, so the result arrives when that request completes and any
 * error it raises reaches the subscriber unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.push

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingType
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import utility.UtilityRepository

class GetRemoteKrNotificationSettingUseCase constructor(private val utilityRepository: UtilityRepository) :
    SingleUseCase<Unit, Map<NotificationSettingType, Boolean>>(ComputationScheduler()) {
    override fun execute(parameters: Unit): Single<Map<NotificationSettingType, Boolean>> {
        return utilityRepository.getNotificationSettings().map {
            val settingDetail = it.settings()
            // Unlike GetRemoteNotificationSettingUseCase, this map does not read OOTD, so looking
            // up NotificationSettingType.OOTD in the result returns null.
            mapOf(
                NotificationSettingType.NewFollowers to settingDetail.newFollowers(),
                NotificationSettingType.Likes to settingDetail.likes(),
                NotificationSettingType.Comments to settingDetail.comments(),
                NotificationSettingType.CommentMention to settingDetail.commentMention(),
                NotificationSettingType.News to settingDetail.news(),
                NotificationSettingType.SavedItem to settingDetail.savedItem(),
                NotificationSettingType.FollowedUser to settingDetail.followedUser()
            )
        }
    }

}
