/*
 * Wraps the image upload repository's review-tips post call as a completable use case, passing an
 * AsyncCompletableTransformer instance to the CompletableUseCase base class.
 */
package com.dorritor.circle.architecture.domain.usecases.post.tips

import com.dorritor.circle.architecture.data.entities.PostUploadReviewTipsBody
import com.dorritor.circle.architecture.data.repositories.tips.ImageUploadRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class UploadReviewTipsPostUseCase @Inject constructor(
    private val imageUploadRepository: ImageUploadRepository
) : CompletableUseCase<PostUploadReviewTipsBody>(AsyncCompletableTransformer()) {

    override fun execute(parameter: PostUploadReviewTipsBody): Completable {
        // The Completable from postUploadReviewTips is returned without mapping or validation, so
        // completion and errors come from the repository.
        return imageUploadRepository.postUploadReviewTips(parameter)
    }
}
