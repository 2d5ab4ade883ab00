/*
 * Sends a KrNotificationSettingParam to the repository as a settings update and wraps the
 * resulting Completable in a Single that emits Unit once the update completes.
 */
package notification.settings

import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single

class KrNotificationSettingUpdateUseCase(private val utilityRepository: UtilityRepository) : SingleUseCase<KrNotificationSettingParam, Unit>() {
    override fun execute(aParam: KrNotificationSettingParam): Single<Unit> = update(aParam)

    /**
     * Arguments are positional, with news before savedItems and null in the eighth slot;
     * toSingleDefault emits Unit on completion and passes repository errors through.
     */
    fun update(parameters: KrNotificationSettingParam): Single<Unit> = utilityRepository.putNotificationSetting(parameters.follow,
            parameters.likes, parameters.comment, parameters.mention, parameters.news,
            parameters.savedItems, parameters.followingUsersPosts, null
    ).toSingleDefault(Unit)
}
