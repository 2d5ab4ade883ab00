/*
 * Adapts the RenleRiaApi file upload to FlowUseCase, turning ImageUploadParams into a
 * DetectItemResponse on a DefaultScheduler.
 */
package app.imageupload

import com.dorritor.circle.architecture.domain.common.FlowUseCase
import com.dorritor.circle.data.source.remote.response.DetectItemResponse

import io.reactivex.Single

import com.dorritor.circle.internal.DefaultScheduler
import app.style.api.RenleRiaApi

class ImageUploadUseCase(private val imageUploadRepository: RenleRiaApi) :
    FlowUseCase<ImageUploadParams, DetectItemResponse>(DefaultScheduler()) {
    override fun uploadImage(parameter: ImageUploadParams): Single<DetectItemResponse> {
        // Only the file and the image type reach the API, and currentIndex is not passed on.
        return imageUploadRepository.uploadImageFile(
            parameter.imageFile,
            parameter.imageType
        )
    }
}
