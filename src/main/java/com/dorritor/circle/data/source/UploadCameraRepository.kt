/*
 * Implements UploadCameraDataSource by returning the userUploadVisibility Single of an
 * UploadCameraRemoteDataSource owned by the repository.
 */
package com.dorritor.circle.data.source

import com.dorritor.circle.data.source.datasource.UploadCameraDataSource
import com.dorritor.circle.data.source.remote.UploadCameraRemoteDataSource
import com.dorritor.circle.data.source.remote.response.UploadVisibilityResponse
import io.reactivex.Single

class UploadCameraRepository: UploadCameraDataSource {
    private val uploadCameraRemoteDataSource = UploadCameraRemoteDataSource()

    override fun getUserUploadVisibility(): Single<UploadVisibilityResponse> {
        // A property is read here rather than a method called, so each call gets whatever that
        // getter returns.
        return uploadCameraRemoteDataSource.userUploadVisibility
    }
}
