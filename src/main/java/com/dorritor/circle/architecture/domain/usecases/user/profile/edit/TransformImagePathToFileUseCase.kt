/*
 * Converts an image path into a File. The repository loads a bitmap with Glide size options,
 * compresses it with the value 100, and saves the bytes to the cache directory. When the saved
 * file is too large, it is passed through transform with 70 and written back with saveTransform.
 * Each step is chained with flatMap after switching to the IO scheduler, and the println calls log
 * the thread each step runs on.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.edit

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.schedulers.Schedulers
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.EditProfileRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.bumptech.glide.request.RequestOptions
import com.dorritor.circle.architecture.data.entities.CompressImageParameter
import com.dorritor.circle.architecture.data.entities.GetImageBitmapParameter
import com.dorritor.circle.architecture.data.entities.SaveTransformParameters
import java.io.File

class TransformImagePathToFileUseCase(val editProfileRepository: EditProfileRepository) :
    SingleUseCase<String, File>(ComputationScheduler()) {

    override fun execute(parameter: String): Single<File> {
        // override(SIZE_RESIZE) requests a Glide target size of 1000 for both width and height.
        // The parameter string is the image path to load.
        return editProfileRepository.getImageBitmap(
            GetImageBitmapParameter(
                RequestOptions().override(SIZE_RESIZE),
                parameter
            )
        )
            .observeOn(Schedulers.io()).flatMap { bitmap ->
                println("compress thread " + Thread.currentThread().name)
                editProfileRepository.compress(bitmap, 100)
            }.observeOn(Schedulers.io()).flatMap { it: ByteArray ->
                println("saveFileToCacheDir thread " + Thread.currentThread().name)
               editProfileRepository.saveFileToCacheDir(
                    it
                )
            }.observeOn(Schedulers.io()).flatMap {
                // The size check is strict. A saved file of exactly 10240000 bytes is returned as
                // it is, while a 12000000-byte file goes through transform and saveTransform. Both
                // of those calls get 70, and saveTransform writes to that file's absolute path.
                println("transform thread " + Thread.currentThread().name)
                // Large files are recompressed before being saved
                if (it.length() > 10240000) {
                    editProfileRepository.transform(CompressImageParameter(RequestOptions(), 70, it))
                        .observeOn(Schedulers.io())
                        .flatMap { bitmap ->
                            println("saveTransform thread " + Thread.currentThread().name)
                            editProfileRepository.saveTransform(
                                SaveTransformParameters(bitmap, it.absolutePath, 70)
                            )
                        }
                } else {
                    println("just thread " + Thread.currentThread().name)
                    // Wraps the cached file in a Single so that both branches return Single<File>
                    // to flatMap.
                    Single.create<File> { emitter ->
                        emitter.onSuccess(it)
                    }

                }
            }
    }

    companion object {
        /**
         * One value used for both width and height in the Glide override.
         */
        const val SIZE_RESIZE = 1000
    }
}
