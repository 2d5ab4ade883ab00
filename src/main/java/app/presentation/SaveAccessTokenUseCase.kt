/*
 * Use case that passes an AccessToken to the repository's saveAccessToken call, exposing it both
 * typed and through the generic execute entry.
 */
package app.presentation

import app.renleria.data.UserRepository2
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.data.model.AccessToken
import io.reactivex.Single

class SaveAccessTokenUseCase(private val repository: UserRepository2) : UseCase<Any, Single<*>>() {
    /**
     * A non-AccessToken argument throws ClassCastException.
     */
    override fun execute(parameters: Any): Single<*> = saveAccessToken(parameters as AccessToken)

    fun saveAccessToken(parameters: AccessToken) =  repository.saveAccessToken(parameters)

}
