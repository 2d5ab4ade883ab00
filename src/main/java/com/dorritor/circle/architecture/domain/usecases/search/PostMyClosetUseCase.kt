/*
 * Registers a closet item, given by an integer id and a size name, by handing the parameters to
 * the repository's postFRMyClosetItem. It yields a Completable, so callers learn only whether the
 * call finished or failed.
 */
package com.dorritor.circle.architecture.domain.usecases.search

import com.dorritor.circle.architecture.data.repositories.search.DefaultPostAndProfileSearchRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class PostMyClosetUseCase @Inject constructor(
    val repository: DefaultPostAndProfileSearchRepository
) : CompletableUseCase<RegisterFRMyClosetParameters>(AsyncCompletableTransformer()) {
    /**
     * Builds the Completable straight from the repository call, so completion and errors are
     * whatever the repository emits.
     */
    override fun execute(parameter: RegisterFRMyClosetParameters): Completable {
        return repository.postFRMyClosetItem(parameter)
    }
}
