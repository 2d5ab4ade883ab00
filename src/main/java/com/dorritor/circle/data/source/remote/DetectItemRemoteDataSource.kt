/*
 * Sends outfit images for item detection as a multipart upload and fetches detected items, through
 * a service built lazily from the shared API client.
 */
package com.dorritor.circle.data.source.remote

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.request.ProgressRequestBody
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID

/**
 * Uploads an outfit image for item detection and fetches the detected items, through the shared API client.
 */
class DetectItemRemoteDataSource {
    private val api: RenleRiaService by lazy { ApiClient.getInstance(null).createRenleRiaService() }

    fun uploadImage(imageFile: File, imageType: Int, progressObservable: BehaviorSubject<Int>?): Single<DetectItemResponse> {
        // The file is sent as the "image_file" part under its own file name; the body is a
        // ProgressRequestBody given the progress subject, which may be null.
        val filePart = MultipartBody.Part.createFormData("image_file", imageFile.name, ProgressRequestBody(progressObservable, imageFile))
        // The image type goes as a plain text part, for example 2 becomes "2".
        val type = imageType.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // A fresh random UUID is made on each call, so two uploads of the same file carry
        // different request ids.
        val requestId = UUID.randomUUID().toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        return api.uploadImage(filePart, type, requestId)
    }

    /**
     * The string is passed to the service unchanged.
     */
    fun getDetectItem(imageFile: String): Single<DetectItemResponse> = api.getDetectItem(imageFile)
}
