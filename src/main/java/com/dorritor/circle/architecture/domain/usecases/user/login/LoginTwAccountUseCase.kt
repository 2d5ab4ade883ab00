/*
 * Sends a LoginTwRequest to the login repository and returns its Single of TwLoginInfoResponse
 * unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.user.login

import com.dorritor.circle.architecture.data.repositories.user.LoginRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class LoginTwAccountUseCase @Inject constructor(
        private val loginRepository: LoginRepository
) : SingleUseCase<LoginTwRequest, TwLoginInfoResponse>() {
    override fun execute(parameter: LoginTwRequest): Single<TwLoginInfoResponse> {
        return loginRepository.loginTw(parameter)
    }
}
