/*
 * Calls SignUpRepository.putTermPolicy, which takes no arguments, and returns its Single of
 * TermPolicyResponse. The use case is typed on Unit because it has no input.
 */
package com.dorritor.circle.architecture.domain.usecases.user.signup

import com.dorritor.circle.architecture.data.entities.TermPolicyResponse
import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class SignUpPutTermPolicyUseCase @Inject constructor(
    private val repository: SignUpRepository
) : SingleUseCase<Unit, TermPolicyResponse>(AsyncSingleTransformer()) {
    /**
     * The Unit parameter carries no data and is not read.
     */
    override fun execute(parameters: Unit): Single<TermPolicyResponse> {
        return repository.putTermPolicy()
    }
}
