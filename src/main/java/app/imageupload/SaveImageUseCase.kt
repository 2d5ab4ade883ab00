package app.imageupload

import app.feed.model.ReviewUploadBody
import app.style.api.RenleRiaApi
import io.reactivex.Completable
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams

class SaveImageUseCase constructor(imageUploadRepository: RenleRiaApi) : CompletableUseCase<ReviewUploadBody>(CompletableUseCaseParams()) {

    private val repository: RenleRiaApi = imageUploadRepository

    override fun execute(parameter: ReviewUploadBody): Completable = saveImage(parameter)

    /**
     * Passes the body to RenleRiaApi.uploadReview and returns its Completable unchanged, so
     * upload errors reach the subscriber.
     */
    fun saveImage(parameter: ReviewUploadBody): Completable = repository.uploadReview(parameter)
}
