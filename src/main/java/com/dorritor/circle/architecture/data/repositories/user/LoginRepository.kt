/*
 * Forwards the two social login flows to the remote API and returns their responses as Singles,
 * without storing any result here.
 */
package com.dorritor.circle.architecture.data.repositories.user

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.response.LoginInstagramResponse
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwRequest
import com.dorritor.circle.architecture.domain.usecases.user.login.TwLoginInfoResponse

import io.reactivex.Single

import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val api: RenleRiaService
) {
    /**
     * The code string is passed as is; nothing here checks for an empty value.
     */
    fun loginByInstagram(code: String): Single<LoginInstagramResponse> {
        return api.loginByInstagram(code)
    }

    fun loginTw(loginTwRequest: LoginTwRequest): Single<TwLoginInfoResponse> {
        return api.loginTw(loginTwRequest)
    }
}
