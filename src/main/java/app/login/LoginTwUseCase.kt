/*
 * Runs the TW login through LoginApi and returns its Single unchanged.
 */
package app.login

import com.dorritor.circle.architecture.domain.common.UseCase
import app.user.LoginApi
import io.reactivex.Single

class LoginTwUseCase(private val loginRepository: LoginApi) :
    UseCase() {
    /**
     * The unchecked cast means a null argument, or one of any other type, throws before the
     * request is made.
     */
    override fun execute(parameter: Any?): Single<*> {
        return login(parameter as LoginTwRequest)
    }

    fun login(parameter: LoginTwRequest): Single<*> {
        return loginRepository.loginWithTw(parameter)
    }
}
