/*
 * Uploads a single image file as a Single of DetectItemResponse and hands the base class an
 * AsyncSingleTransformer for that Single.
 */
package com.dorritor.circle.architecture.domain.usecases.post.tips

import com.dorritor.circle.architecture.data.repositories.tips.ImageUploadRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import io.reactivex.Single
import javax.inject.Inject

class ImageUploadUseCase @Inject constructor(
    private val imageUploadRepository: ImageUploadRepository
) : FlowUseCase<ImageUploadParams, DetectItemResponse>(AsyncSingleTransformer()) {
    /**
     * Only the file and the type reach the repository; currentIndex is not passed on, so callers
     * must track which upload a response belongs to.
     */
    override fun execute(parameter: ImageUploadParams): Single<DetectItemResponse> {
        return imageUploadRepository.uploadTipsImage(parameter.imageFile, parameter.imageType)
    }
}
