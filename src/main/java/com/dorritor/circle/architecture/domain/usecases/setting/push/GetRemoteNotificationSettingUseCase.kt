/*
 * Reads the notification settings from UtilityRepository and exposes them as a map from
 * NotificationSettingType to Boolean, holding eight types. It is one map step over the
 * repository's Single, so errors from that request pass straight to the subscriber.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.push

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingType
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import utility.UtilityRepository

class GetRemoteNotificationSettingUseCase constructor(private val utilityRepository: UtilityRepository) :
    SingleUseCase<Unit, Map<NotificationSettingType, Boolean>>(ComputationScheduler()) {
    override fun execute(parameters: Unit): Single<Map<NotificationSettingType, Boolean>> {
        return utilityRepository.getNotificationSettings().map {
            val settingDetail = it.settings()
            // OOTD is the only key not in GetRemoteKrNotificationSettingUseCase's map, which reads
            // the same getNotificationSettings response.
            mapOf(
                NotificationSettingType.NewFollowers to settingDetail.newFollowers(),
                NotificationSettingType.Likes to settingDetail.likes(),
                NotificationSettingType.Comments to settingDetail.comments(),
                NotificationSettingType.CommentMention to settingDetail.commentMention(),
                NotificationSettingType.News to settingDetail.news(),
                NotificationSettingType.SavedItem to settingDetail.savedItem(),
                NotificationSettingType.FollowedUser to settingDetail.followedUser(),
                NotificationSettingType.OOTD to settingDetail.ootd()
            )
        }
    }

}
