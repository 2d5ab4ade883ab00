/*
 * Use case whose Boolean argument is passed to the repository's updateNotificationSetting call.
 */
package app.presentation

import app.renleria.data.UserRepository2
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class SetFlagUseCase(private val repository: UserRepository2) : UseCase<Any, Single<*>>() {
    /**
     * A non-Boolean argument throws ClassCastException.
     */
    override fun execute(parameters: Any): Single<*> = setFlag(parameters as Boolean)

    fun setFlag(parameters: Boolean) =  repository.updateNotificationSetting(parameters)

}
