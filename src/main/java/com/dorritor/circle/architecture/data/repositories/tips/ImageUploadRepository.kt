/*
 * Uploads tip images as multipart forms and creates, loads and edits review tips on the remote
 * API. An upload builds three parts (the file, the image type and a fresh request id) and sends
 * them in one call. The other methods forward their bodies or ids unchanged.
 */
package com.dorritor.circle.architecture.data.repositories.tips

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.PostUploadReviewTipsBody
import com.dorritor.circle.architecture.domain.usecases.post.tips.PatchUploadReviewTipsBodyWrapper
import com.dorritor.circle.data.source.remote.request.ProgressRequestBody
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import com.dorritor.circle.data.source.remote.response.TipsEditUploadReviewResponse

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File
import java.util.UUID

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ImageUploadRepository @Inject constructor(
    val api: RenleRiaService
) {

    fun uploadTipsImage(imageFile: File, imageType: Int): Single<DetectItemResponse> {
        val fileRequestBody = ProgressRequestBody(null, imageFile)
        // The form field is named image_file and carries the file's own name as its filename.
        val filePart = MultipartBody.Part.createFormData("image_file", imageFile.name, fileRequestBody)
        val reportType = createPartFromString(imageType.toString())
        // A new random UUID is generated on every call of this method.
        val requestId = createPartFromString(UUID.randomUUID().toString())
        return api.uploadImage(filePart, reportType, requestId)
    }

    /**
     * Plain text values are sent as parts typed multipart/form-data.
     */
    private fun createPartFromString(partString: String): RequestBody {
        return partString.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    fun postUploadReviewTips(outfit: PostUploadReviewTipsBody): Completable {
        return api.postUploadReviewTips(outfit)
    }

    fun getUploadReviewTipsEdit(id: Int): Single<TipsEditUploadReviewResponse> {
        return api.getUploadReviewTipsEdit(id)
    }

    /**
     * The wrapper is split into the tip id and the request body that the API takes separately.
     */
    fun patchUploadReviewTips(patchUploadReviewTipsBody: PatchUploadReviewTipsBodyWrapper): Completable {
        return api.patchUploadReviewTips(
            patchUploadReviewTipsBody.idTip,
            patchUploadReviewTipsBody.patchUploadReviewTipsRequestBody
        )
    }
}
