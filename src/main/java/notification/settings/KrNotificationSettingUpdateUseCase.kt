package notification.settings

import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

/**
 * Runs on the default scheduler and emits Unit once the Kr settings update returns.
 */
class KrNotificationSettingUpdateUseCase(private val utilityRepository: UtilityRepository) : UseCase<KrNotificationSettingParam, Single<Unit>>(DefaultScheduler()) {
    override fun execute(aParam: KrNotificationSettingParam): Single<Unit> = update(aParam)

    fun update(parameters: KrNotificationSettingParam): Single<Unit> = utilityRepository.putNotificationSetting(parameters.follow,
            parameters.likes, parameters.comment, parameters.mention, parameters.news,
            parameters.savedItems, parameters.followingUsersPosts, null
    ).toSingleDefault(Unit)
}
