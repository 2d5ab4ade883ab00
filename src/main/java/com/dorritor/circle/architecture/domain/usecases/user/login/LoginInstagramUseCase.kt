/*
 * Starts an Instagram login by handing the given string straight to the login repository and
 * returning its Single unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.user.login

import com.dorritor.circle.architecture.data.entities.response.LoginInstagramResponse
import com.dorritor.circle.architecture.data.repositories.user.LoginRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class LoginInstagramUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) : SingleUseCase<String, LoginInstagramResponse>() {
    public override fun execute(parameters: String): Single<LoginInstagramResponse> {
        return loginRepository.loginByInstagram(parameters)
    }
}
