/*
 * Sends a LoginTokenRequest to SignUpRepository.acceptTermsOfUse and returns the resulting Single
 * of AccessToken. The repository comes in by constructor injection, and an AsyncSingleTransformer
 * goes to SingleUseCase.
 */
package com.dorritor.circle.architecture.domain.usecases.user.signup

import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.AccessToken
import io.reactivex.Single
import javax.inject.Inject

class SignUpAcceptTermsOfUseUserCase @Inject constructor(
    private val repository: SignUpRepository
) : SingleUseCase<LoginTokenRequest, AccessToken>(AsyncSingleTransformer()) {
    /**
     * The token is not stored here; SignUpSaveAccessTokenUseCase takes an AccessToken as its input
     * for that step.
     */
    override fun execute(parameters: LoginTokenRequest): Single<AccessToken> {
        return repository.acceptTermsOfUse(parameters)
    }
}
