/*
 * Fetches a Report for account deletion by passing the Int to UserRepository.getDeleteSelection,
 * and returns that Single through an AsyncSingleTransformer.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.delete

import com.dorritor.circle.architecture.data.entities.Report
import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class DeleteAccountReasonUseCase @Inject constructor(
        private val userRepository: UserRepository
) : SingleUseCase<Int, Report>(AsyncSingleTransformer()) {
    /**
     * The Int is forwarded unchanged with no range check, so any bounds are left to the
     * repository.
     */
    override fun execute(parameter: Int): Single<Report> =
            userRepository.getDeleteSelection(parameter)
}
