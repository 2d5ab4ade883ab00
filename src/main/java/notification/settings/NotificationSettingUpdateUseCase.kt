/*
 * Sends a NotificationSettingParam to the repository as a settings update and exposes the
 * repository's Completable to callers through CompletableUseCase.
 */
package notification.settings

import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import io.reactivex.Completable

class NotificationSettingUpdateUseCase(private val utilityRepository: UtilityRepository) : CompletableUseCase<NotificationSettingParam>(CompletableUseCaseParams()) {
    override fun execute(aParam: NotificationSettingParam): Completable = update(aParam)

    /**
     * The positional order puts news before savedItems, and ootd fills the eighth slot; the
     * repository Completable is returned as is, so its errors reach the subscriber.
     */
    fun update(parameters: NotificationSettingParam): Completable = utilityRepository.putNotificationSetting(parameters.follow,
            parameters.likes,
            parameters.comment,
            parameters.mention,
            parameters.news,
            parameters.savedItems,
            parameters.followingUsersPosts,
            parameters.ootd
    )
}
