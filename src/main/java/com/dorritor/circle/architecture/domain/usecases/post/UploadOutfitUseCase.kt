/*
 * Exposes the repository's outfit upload as a Completable use case and hands the base class an
 * AsyncCompletableTransformer for that Completable.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import com.dorritor.circle.data.source.remote.request.UpdateOutfitBody
import io.reactivex.Completable
import javax.inject.Inject

class UploadOutfitUseCase @Inject constructor(
    private val postRepository: PostRepository
) : CompletableUseCase<UpdateOutfitBody>(AsyncCompletableTransformer()) {
    /**
     * Returns the repository's Completable as it is, with no mapping or error handling added here.
     */
    override fun execute(parameters: UpdateOutfitBody): Completable {
        return postRepository.uploadOutfit(parameters)
    }
}
