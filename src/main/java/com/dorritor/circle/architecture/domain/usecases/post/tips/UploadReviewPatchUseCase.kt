/*
 * Exposes ImageUploadRepository.patchUploadReviewTips as a Completable use case, passing the
 * PatchUploadReviewTipsBodyWrapper through and giving AsyncCompletableTransformer to the
 * CompletableUseCase base.
 */
package com.dorritor.circle.architecture.domain.usecases.post.tips

import com.dorritor.circle.architecture.data.repositories.tips.ImageUploadRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class UploadReviewPatchUseCase @Inject constructor(private val imageUploadRepository: ImageUploadRepository) :
    CompletableUseCase<PatchUploadReviewTipsBodyWrapper>(AsyncCompletableTransformer()) {
    override fun execute(parameter: PatchUploadReviewTipsBodyWrapper): Completable {
        // Completion or error comes straight from the repository call, with nothing added here.
        return imageUploadRepository.patchUploadReviewTips(parameter)
    }
}
