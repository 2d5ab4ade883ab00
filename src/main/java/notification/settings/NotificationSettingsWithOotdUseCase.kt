/*
 * Loads the stored push notification settings and maps them by setting type, as
 * NotificationSettingsMapUseCase does. This version adds an eighth OOTD entry, so screens that
 * show the OOTD toggle can read its flag by type.
 */
package notification.settings

import com.dorritor.circle.architecture.data.entities.PushNotificationSettingResponse
import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingType
import io.reactivex.Single

class NotificationSettingsWithOotdUseCase(private val utilityRepository: UtilityRepository) : SingleUseCase<Unit, Map<NotificationSettingType, Boolean?>>() {
    override fun execute(aParam: Unit): Single<Map<NotificationSettingType, Boolean?>> = load(aParam)

    /**
     * A new repository fetch runs on every subscription, and a fetch error propagates as the
     * Single's error without any mapping.
     */
    fun load(parameters: Unit): Single<Map<NotificationSettingType, Boolean?>> = utilityRepository.getNotificationSetting()
            .map { it.toSettingsMap() }

    /**
     * The eight entries keep insertion order, so OOTD comes last when the map is iterated. A null
     * flag in the response stays a null value under its key rather than leaving the key out.
     */
    private fun PushNotificationSettingResponse.toSettingsMap(): Map<NotificationSettingType, Boolean?> {
        return mapOf(
                NotificationSettingType.NewFollowers to pushNotificationSetting.follow,
                NotificationSettingType.Likes to pushNotificationSetting.likes,
                NotificationSettingType.Comments to pushNotificationSetting.comment,
                NotificationSettingType.CommentMention to pushNotificationSetting.mention,
                NotificationSettingType.News to pushNotificationSetting.news,
                NotificationSettingType.SavedItem to pushNotificationSetting.savedItems,
                NotificationSettingType.FollowedUser to pushNotificationSetting.followingUsersPosts,
                NotificationSettingType.OOTD to pushNotificationSetting.ootd
        )
    }
}
