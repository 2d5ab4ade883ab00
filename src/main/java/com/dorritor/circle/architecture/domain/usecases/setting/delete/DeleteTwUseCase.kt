/*
 * Passes a DeleteTwAccountModel to DeleteRepository.deleteTwAccountConfirm and returns its Single
 * of DeleteAccountConfirmResponse without changing it.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.delete

import com.dorritor.circle.architecture.data.repositories.setting.delete.DeleteRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse

import io.reactivex.Single

import javax.inject.Inject

/**
 * Unlike the other use cases here, this one passes no transformer to SingleUseCase, so the base
 * class's no-argument behaviour applies to the Single.
 */
class DeleteTwUseCase @Inject constructor(
        private val deleteRepository: DeleteRepository
) : SingleUseCase<DeleteTwAccountModel, DeleteAccountConfirmResponse>() {
    override fun execute(parameter: DeleteTwAccountModel): Single<DeleteAccountConfirmResponse> {
        return deleteRepository.deleteTwAccountConfirm(parameter)
    }
}
