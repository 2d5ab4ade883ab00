/*
 * Fetches the app version-update response through a service built from the shared API client.
 */
package com.dorritor.circle.data.source.remote

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.response.ForceUpdateResponse
import io.reactivex.Single

/**
 * The app version check, sent through the shared API client.
 */
class CircleCommonRemoteDataSource {
    /**
     * Built on first use from the ApiClient instance current at that time, then reused.
     */
    private val api: RenleRiaService by lazy { ApiClient.getInstance(null).createRenleRiaService() }

    fun getVersionUpdate(): Single<ForceUpdateResponse> = api.getVersionUpdate()
}
