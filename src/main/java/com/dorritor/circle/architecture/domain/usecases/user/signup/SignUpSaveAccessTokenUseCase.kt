/*
 * Persists an AccessToken through SignUpRepository.saveAccessToken and returns the repository's
 * Single of Boolean. Its input type matches the AccessToken produced by
 * SignUpAcceptTermsOfUseUserCase.
 */
package com.dorritor.circle.architecture.domain.usecases.user.signup

import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.AccessToken
import io.reactivex.Single
import javax.inject.Inject

class SignUpSaveAccessTokenUseCase @Inject constructor(
    private val repository: SignUpRepository
) : SingleUseCase<AccessToken, Boolean>(AsyncSingleTransformer()) {

    /**
     * The token goes through unchanged, and the Boolean's meaning is set by the repository.
     */
    override fun execute(parameters: AccessToken): Single<Boolean> {
        return repository.saveAccessToken(parameters)
    }
}
