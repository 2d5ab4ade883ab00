/*
 * Deletes stored keyword search history by passing an Int straight to the initial-page repository.
 * It is exposed as a Completable use case, and its base class is given an
 * AsyncCompletableTransformer.
 */
package com.dorritor.circle.architecture.domain.usecases.search.initial

import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class DeleteAllKeyWordHistoryUseCase @Inject constructor(
    private val initialPageRepository: InitialPageRepository
) : CompletableUseCase<Int>(AsyncCompletableTransformer()) {

    /**
     * The parameter goes to deleteInitialPageHistory unchanged, and that call's Completable is
     * returned as is.
     */
    public override fun execute(parameter: Int): Completable {
        return initialPageRepository.deleteInitialPageHistory(parameter)
    }


}
