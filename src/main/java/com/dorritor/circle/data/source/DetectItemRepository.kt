/*
 * Implements the item detection data source by forwarding both of its calls to a remote data
 * source it creates itself. One call looks up an item from an image string and the other uploads
 * an image file. Each call returns the remote Single unchanged.
 */
package com.dorritor.circle.data.source

import com.dorritor.circle.data.source.datasource.DetectItemDataSource
import com.dorritor.circle.data.source.remote.DetectItemRemoteDataSource
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File

class DetectItemRepository : DetectItemDataSource {

    private val detectItemRemoteDataSource: DetectItemRemoteDataSource = DetectItemRemoteDataSource()

    override fun getDetectItem(imageFile: String): Single<DetectItemResponse> {
        return detectItemRemoteDataSource.getDetectItem(imageFile)
    }

    /**
     * progressObservable may be null and is passed on as given.
     */
    override fun uploadImage(imageFile: File, imageType: Int, progressObservable: BehaviorSubject<Int>?): Single<DetectItemResponse> {
        return detectItemRemoteDataSource.uploadImage(imageFile, imageType, progressObservable)
    }
}
