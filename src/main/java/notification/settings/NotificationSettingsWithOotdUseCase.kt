package notification.settings

import app.feed.model.NotificationSettingsResponse
import app.notification.data.NotificationSettingsRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingType
import io.reactivex.Single

/**
 * Loads the notification settings as a map that includes OOTD, each value null when the response
 * leaves it unset.
 */
class NotificationSettingsWithOotdUseCase(private val utilityRepository: NotificationSettingsRepository) : UseCase<Unit, Single<Map<NotificationSettingType, Boolean?>>>(DefaultScheduler()) {
    override fun execute(aParam: Unit): Single<Map<NotificationSettingType, Boolean?>> = load(aParam)

    /**
     * The parameter is ignored; execute only passes Unit through to satisfy UseCase.
     */
    fun load(parameters: Unit): Single<Map<NotificationSettingType, Boolean?>> = utilityRepository.loadSettings()
            .map { it.toSettingsMap() }

    /**
     * Same mapping as the map without OOTD plus an OOTD entry, so a setting added to the response
     * must be added in both places. Null values pass through unchanged.
     */
    private fun NotificationSettingsResponse.toSettingsMap(): Map<NotificationSettingType, Boolean?> {
        return mapOf(
                NotificationSettingType.NewFollowers to setting.follow,
                NotificationSettingType.Likes to setting.likes,
                NotificationSettingType.Comments to setting.comment,
                NotificationSettingType.CommentMention to setting.mention,
                NotificationSettingType.News to setting.news,
                NotificationSettingType.SavedItem to setting.savedItems,
                NotificationSettingType.FollowedUser to setting.followingUsersPosts,
                NotificationSettingType.OOTD to setting.ootd
        )
    }
}
