/*
 * Turns an image reference string into a saved File through a chain of repository calls on one
 * Single. The image is fetched with an override of 1000, compressed at 100 and saved to cache. It
 * is then either re-loaded at 70 and saved again, or emitted unchanged, depending on its size.
 * Each observeOn(Schedulers.io()) before a flatMap moves the next step onto IO threads, and the
 * println calls log which thread ran each step.
 */
package profile.image

import app.feed.model.BitmapFile
import app.feed.model.FileUploadTask
import app.feed.model.ImageLoadParameter
import app.renleria.ImageRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import imageoptions.GlideRequestOptions
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

class ProfileImageUploader(private val editProfileRepository: ImageRepository) :
    UseCase<String, File>(DefaultScheduler()) {

    override fun execute(parameter: String) = processImage(parameter)
    fun processImage(imageData: String): Single<File> = editProfileRepository
        .fetchImage(ImageLoadParameter(GlideRequestOptions().override(1000), imageData))
        .observeOn(Schedulers.io())
        .flatMap {
            println("compress thread ${Thread.currentThread().name}")
            editProfileRepository.compressBitmap(it, 100)
        }
        .observeOn(Schedulers.io())
        .flatMap {
            println("saveFileToCacheDir thread ${Thread.currentThread().name}")
            editProfileRepository.saveToCache(it)
        }
        .observeOn(Schedulers.io())
        .flatMap {file->
            println("transform thread ${Thread.currentThread().name}")
            when{
                // The threshold is 10*1024*1000 = 10,240,000 bytes, a bit under 10,485,760. A
                // 10,300,000-byte file takes the re-save branch, while a 10,000,000-byte file is
                // passed through.
                file.length() > 10*1024*1000 -> {
                    editProfileRepository.loadBitmap(
                        FileUploadTask(GlideRequestOptions(), 70, file)
                    ).observeOn(Schedulers.io()).flatMap {
                        println("saveTransform thread ${Thread.currentThread().name}")
                        editProfileRepository.saveImage(BitmapFile(it, file.absolutePath, 70))
                    }
                }else -> {
                println("just thread ${Thread.currentThread().name}")
                // Wraps the already-saved file so that both branches yield a Single<File>.
                Single.create {
                    it.onSuccess(file)
                }
            }
            }

        }

    companion object
}
