/*
 * Forwards a device token string unchanged to SignUpRepository.pushDeviceToken and returns the
 * repository's Single of EmptyResponse.
 */
package com.dorritor.circle.architecture.domain.usecases.user.signup

import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import io.reactivex.Single
import javax.inject.Inject

class SignUpPushDeviceTokenUseCase @Inject constructor(
    private val repository: SignUpRepository
) : SingleUseCase<String, EmptyResponse>(AsyncSingleTransformer()) {

    /**
     * Unlike the user-name lookup, this string is passed on without URL encoding.
     */
    override fun execute(parameters: String): Single<EmptyResponse> {
        return repository.pushDeviceToken(parameters)
    }
}
