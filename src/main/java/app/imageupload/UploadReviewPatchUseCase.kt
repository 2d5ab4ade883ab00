package app.imageupload

import app.style.api.RenleRiaApi
import io.reactivex.Completable
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams

class UploadReviewPatchUseCase constructor(imageUploadRepository: RenleRiaApi) : CompletableUseCase<PatchUploadReviewTipsBodyWrapper>(CompletableUseCaseParams()) {

    private val repository: RenleRiaApi = imageUploadRepository

    override fun execute(parameter: PatchUploadReviewTipsBodyWrapper): Completable = uploadImage(parameter)

    /**
     * Passes the body to RenleRiaApi.patchUploadReviewTips and returns its Completable unchanged,
     * so network errors reach the subscriber.
     */
    fun uploadImage(parameter: PatchUploadReviewTipsBodyWrapper): Completable = repository.patchUploadReviewTips(parameter)
}
