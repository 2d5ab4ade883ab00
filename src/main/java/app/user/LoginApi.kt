/*
 * Gathers the Instagram, Hk and Tw login calls behind one class, and its RenleRiaService comes in
 * by constructor injection.
 */
package app.user

import app.login.LoginHkRequest
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwRequest
import com.dorritor.circle.architecture.data.api.RenleRiaService
import javax.inject.Inject

/**
 * Thin pass-through: each login call returns whatever RenleRiaService returns, unchanged.
 */
class LoginApi @Inject constructor(private val api: RenleRiaService) {

    /**
     * The Instagram code is forwarded as given, and nothing here checks for an empty string.
     */
    fun loginWithInstagram(code: String) = api.loginByInstagram(code)
    fun loginWithHk(loginHkRequest: LoginHkRequest) = api.loginHk(loginHkRequest)
    fun loginWithTw(loginTwRequest: LoginTwRequest) = api.loginTw(loginTwRequest)
}
