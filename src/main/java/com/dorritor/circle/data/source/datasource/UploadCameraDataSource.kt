/*
 * Contract with one call that delivers an UploadVisibilityResponse as an Rx Single.
 */
package com.dorritor.circle.data.source.datasource

import com.dorritor.circle.data.source.remote.response.UploadVisibilityResponse
import io.reactivex.Single

interface UploadCameraDataSource {
    fun getUserUploadVisibility(): Single<UploadVisibilityResponse>
}
