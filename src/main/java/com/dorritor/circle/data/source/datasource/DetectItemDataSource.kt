/*
 * Contract for item detection. One call uploads an image file with a type code and an optional
 * progress subject, another requests detection by a string, and both deliver a DetectItemResponse.
 */
package com.dorritor.circle.data.source.datasource

import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File

interface DetectItemDataSource {
    fun uploadImage(
        imageFile: File,
        image_type: Int,
        progressObservable: BehaviorSubject<Int>?
    ): Single<DetectItemResponse>

    fun getDetectItem(imageFile: String): Single<DetectItemResponse>
}
