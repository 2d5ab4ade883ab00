/*
 * Hands a SignUpSaveRequest to SignUpRepository.saveData and returns the repository's Single of
 * Boolean. The repository is constructor-injected, and an AsyncSingleTransformer goes to
 * SingleUseCase.
 */
package com.dorritor.circle.architecture.domain.usecases.user.signup

import com.dorritor.circle.architecture.data.entities.SignUpSaveRequest
import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class SignUpSaveDataUseCase @Inject constructor(
    private val repository: SignUpRepository
) : SingleUseCase<SignUpSaveRequest, Boolean>(AsyncSingleTransformer()) {
    /**
     * The request is passed as given; no fields are checked or changed here.
     */
    override fun execute(parameters: SignUpSaveRequest): Single<Boolean> {
        return repository.saveData(parameters)
    }
}
