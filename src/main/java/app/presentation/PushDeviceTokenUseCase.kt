/*
 * Use case that hands a token string to the repository's pushDeviceToken call and returns its
 * Single unchanged.
 */
package app.presentation

import app.renleria.data.UserRepository2
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class PushDeviceTokenUseCase(private val repository: UserRepository2) : UseCase<Any, Single<*>>() {
    /**
     * Any non-String argument throws ClassCastException.
     */
    override fun execute(parameters: Any): Single<*> = pushDeviceToken(parameters as String)

    fun pushDeviceToken(parameters: String) =  repository.pushDeviceToken(parameters)

}
