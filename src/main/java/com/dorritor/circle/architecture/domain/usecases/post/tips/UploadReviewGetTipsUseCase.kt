/*
 * Exposes ImageUploadRepository.getUploadReviewTipsEdit as a use case: execute passes its Int
 * parameter through and returns the repository's Single, and AsyncSingleTransformer is given to
 * the SingleUseCase base.
 */
package com.dorritor.circle.architecture.domain.usecases.post.tips

import com.dorritor.circle.architecture.data.repositories.tips.ImageUploadRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.TipsEditUploadReviewResponse
import io.reactivex.Single
import javax.inject.Inject

class UploadReviewGetTipsUseCase @Inject constructor(private val imageUploadRepository: ImageUploadRepository) :
    SingleUseCase<Int, TipsEditUploadReviewResponse>(AsyncSingleTransformer()) {
    override fun execute(parameter: Int): Single<TipsEditUploadReviewResponse> {
        // No mapping or error handling is added here; the repository's result and errors pass
        // straight through.
        return imageUploadRepository.getUploadReviewTipsEdit(parameter)
    }
}
