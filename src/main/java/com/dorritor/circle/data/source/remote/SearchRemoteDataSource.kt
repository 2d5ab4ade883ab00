/*
 * Wraps two visual search requests of the shared service. The outfit lookup forwards its body and
 * optional style gender as given. The image search first wraps the photo file in a multipart part
 * and then sends it with the paging and sort values. Both methods return the service's Single
 * unchanged.
 */
package com.dorritor.circle.data.source.remote

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import com.dorritor.circle.data.source.remote.request.ProgressRequestBody
import com.dorritor.circle.data.source.remote.response.ItemSearchResponse
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import okhttp3.MultipartBody
import java.io.File

/**
 * The visual search calls, sent through the shared API client.
 */
class SearchRemoteDataSource {
    /**
     * Built on first use from the singleton client, so the client's "api.base_url" setting must be
     * readable by then or creating the service fails.
     */
    private val api: RenleRiaService by lazy { ApiClient.getInstance(null).createRenleRiaService() }

    fun getListOutfitVeldeNix(outfit: OutfitVeldeNixBody, styleGender: Int?): Single<OutfitVeldeNixResponse> =
        api.getOutfitVeldeNix(outfit, styleGender)

    /**
     * Uploads the photo as the "image_file" part; the progress subject, when given, receives the
     * upload percentage.
     */
    fun searchByImageFileByTextSearchApi(
        progressObservable: BehaviorSubject<Int>?,
        imageFile: File,
        advancedParam: String?,
        resultRecordLimit: Int?,
        page: Int?,
        sortType: String
    ): Single<ItemSearchResponse> {
        // The file's name becomes the part's filename, and a null progressObservable is passed to
        // ProgressRequestBody as it is.
        val part = MultipartBody.Part.createFormData("image_file", imageFile.name, ProgressRequestBody(progressObservable, imageFile))
        return api.searchItemsByImage(part, advancedParam, resultRecordLimit, page, sortType)
    }
}
