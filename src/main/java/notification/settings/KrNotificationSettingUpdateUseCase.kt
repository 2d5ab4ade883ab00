package notification.settings

import app.notification.data.NotificationSettingsRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

/**
 * Runs on the default scheduler and emits Unit once the Kr settings update returns.
 */
class KrNotificationSettingUpdateUseCase(private val utilityRepository: NotificationSettingsRepository) : UseCase<KrNotificationSettingParam, Single<Unit>>(DefaultScheduler()) {
    override fun execute(aParam: KrNotificationSettingParam): Single<Unit> = update(aParam)

    fun update(parameters: KrNotificationSettingParam): Single<Unit> = utilityRepository.updateKrSettings(
            parameters
    )
}
