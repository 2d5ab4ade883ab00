package app.login

import app.user.LoginApi
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Sends the Hong Kong login request as given; no field is checked or filled in here.
 */
class LoginHkAccountUseCase @Inject constructor(
    private val loginApi: LoginApi
) : SingleUseCase<LoginHkRequest, LoginTwResult>() {
    override fun execute(parameter: LoginHkRequest): Single<LoginTwResult> {
        return loginApi.loginWithHk(parameter)
    }
}
