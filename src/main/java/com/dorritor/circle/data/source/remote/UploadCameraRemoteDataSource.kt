/*
 * Forwards one request of the shared service, which is created lazily from the singleton client.
 */
package com.dorritor.circle.data.source.remote

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.response.UploadVisibilityResponse
import io.reactivex.Single

/**
 * The signed-in user's upload-visibility lookup, sent through the shared API client.
 */
class UploadCameraRemoteDataSource {
    private val api: RenleRiaService by lazy { ApiClient.getInstance(null).createRenleRiaService() }

    /**
     * Computed on each read, so every access returns a new Single rather than a cached result.
     */
    val userUploadVisibility: Single<UploadVisibilityResponse>
        get() = api.getUserUploadVisibility()
}
