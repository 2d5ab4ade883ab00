/*
 * Loads the stored push notification settings from the repository and turns the response into a
 * map from each UI setting type to its flag. The map lets a settings screen look up each toggle by
 * type. It has seven entries and no OOTD key.
 */
package notification.settings

import com.dorritor.circle.architecture.data.entities.PushNotificationSettingResponse
import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingType
import io.reactivex.Single

class NotificationSettingsMapUseCase(private val utilityRepository: UtilityRepository) : SingleUseCase<Unit, Map<NotificationSettingType, Boolean?>>() {
    override fun execute(aParam: Unit): Single<Map<NotificationSettingType, Boolean?>> = load(aParam)

    /**
     * Each subscription triggers a new repository fetch, and a failed fetch errors the Single
     * without reaching the mapping.
     */
    fun load(parameters: Unit): Single<Map<NotificationSettingType, Boolean?>> = utilityRepository.getNotificationSetting()
            .map { it.toSettingsMap() }

    /**
     * mapOf keeps insertion order, so iterating the map follows the row order written below. A
     * null flag stays in the map as null under its key rather than being dropped.
     */
    private fun PushNotificationSettingResponse.toSettingsMap(): Map<NotificationSettingType, Boolean?> {
        return mapOf(
                NotificationSettingType.NewFollowers to pushNotificationSetting.follow,
                NotificationSettingType.Likes to pushNotificationSetting.likes,
                NotificationSettingType.Comments to pushNotificationSetting.comment,
                NotificationSettingType.CommentMention to pushNotificationSetting.mention,
                NotificationSettingType.News to pushNotificationSetting.news,
                NotificationSettingType.SavedItem to pushNotificationSetting.savedItems,
                NotificationSettingType.FollowedUser to pushNotificationSetting.followingUsersPosts
        )
    }
}
