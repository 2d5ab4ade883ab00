/*
 * Use case that forwards a LoginTokenRequest to the repository's terms-of-use acceptance call and
 * returns that call's Single.
 */
package app.presentation

import app.feed.model.LoginTokenRequest
import app.renleria.data.UserRepository2
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class AcceptTermsUseCase(private val repository: UserRepository2) : UseCase<Any, Single<*>>() {
    /**
     * Casts blindly; any other argument type throws ClassCastException.
     */
    override fun execute(parameters: Any): Single<*> = acceptTermsOfUse(parameters as LoginTokenRequest)

    fun acceptTermsOfUse(parameters: LoginTokenRequest) =  repository.acceptTermsOfUse(parameters)

}
