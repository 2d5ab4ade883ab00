/*
 * Deletes a tip by its integer id: execute passes the id straight to the repository's deleteTips
 * and returns that Completable unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.tipsdetail

import com.dorritor.circle.architecture.data.repositories.tipsdetail.TipsDetailRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

/**
 * The base class is given an AsyncCompletableTransformer; how execute is then run is decided by
 * CompletableUseCase.
 */
class DeleteTipsDetailUseCase @Inject constructor(val repository: TipsDetailRepository) :
    CompletableUseCase<Int>(AsyncCompletableTransformer()) {
    override fun execute(parameter: Int): Completable {
        return repository.deleteTips(parameter)
    }
}
