/*
 * Declares the image operations used when editing a profile: turning images into bitmaps,
 * compressing bitmaps to bytes, and writing bytes or transformed images to files, each returned as
 * an Rx Single.
 */
package com.dorritor.circle.architecture.data.repositories.user.profile.edit

import android.graphics.Bitmap

import com.dorritor.circle.architecture.data.entities.CompressImageParameter
import com.dorritor.circle.architecture.data.entities.GetImageBitmapParameter
import com.dorritor.circle.architecture.data.entities.SaveTransformParameters
import com.dorritor.circle.data.source.LocalRepository

import io.reactivex.Single

import java.io.File

interface EditProfileRepository {

    fun transform(imagePath: CompressImageParameter): Single<Bitmap>

    fun compress(bitmap: Bitmap, quality: Int): Single<ByteArray>

    /**
     * isFromServer defaults to false, so callers get the non-server path unless they pass true.
     */
    fun getImageBitmap(
        getImagePermeter: GetImageBitmapParameter,
        isFromServer: Boolean = false
    ): Single<Bitmap>

    fun saveTransform(parameters: SaveTransformParameters): Single<File>

    /**
     * typeImage defaults to the JPEG value of LocalRepository.ImageType.
     */
    fun saveFileToCacheDir(data: ByteArray, typeImage: String = LocalRepository.ImageType.JPEG.value): Single<File>

}
