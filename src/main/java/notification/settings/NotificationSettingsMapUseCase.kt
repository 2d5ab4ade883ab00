package notification.settings

import app.feed.model.NotificationSettingsResponse
import app.notification.data.NotificationSettingsRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingType
import io.reactivex.Single

/**
 * Loads the notification settings as a map keyed by setting type, leaving out OOTD.
 */
class NotificationSettingsMapUseCase(private val utilityRepository: NotificationSettingsRepository) : UseCase<Unit, Single<Map<NotificationSettingType, Boolean?>>>(DefaultScheduler()) {
    override fun execute(aParam: Unit): Single<Map<NotificationSettingType, Boolean?>> = load(aParam)

    fun load(parameters: Unit): Single<Map<NotificationSettingType, Boolean?>> = utilityRepository.loadSettings()
            .map { it.toSettingsMap() }

    /**
     * Keeps the server's nulls rather than defaulting them, so callers can tell an unset setting
     * from one turned off. OOTD is never a key here, so it is absent from the map, not null.
     */
    private fun NotificationSettingsResponse.toSettingsMap(): Map<NotificationSettingType, Boolean?> {
        return mapOf(
                NotificationSettingType.NewFollowers to setting.follow,
                NotificationSettingType.Likes to setting.likes,
                NotificationSettingType.Comments to setting.comment,
                NotificationSettingType.CommentMention to setting.mention,
                NotificationSettingType.News to setting.news,
                NotificationSettingType.SavedItem to setting.savedItems,
                NotificationSettingType.FollowedUser to setting.followingUsersPosts
        )
    }
}
