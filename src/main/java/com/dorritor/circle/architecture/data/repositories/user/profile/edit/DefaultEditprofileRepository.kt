/*
 * Loads, resizes, encodes and stores profile images, and exposes each operation as an RxJava
 * Single whose work runs on subscription. The Glide loads in getImageBitmap and transform skip
 * both the disk and memory caches, so each call decodes from the source again. saveTransform
 * encodes a bitmap to bytes and chains into saveFileToCacheDir, which writes a timestamped temp
 * file in the app cache directory. The Glide paths and saveTransform report failures as bare
 * Throwables with no cause, while saveFileToCacheDir forwards the IOException itself.
 */
package com.dorritor.circle.architecture.data.repositories.user.profile.edit

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.GlideApp
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.dorritor.circle.architecture.data.entities.CompressImageParameter
import com.dorritor.circle.architecture.data.entities.GetImageBitmapParameter
import com.dorritor.circle.architecture.data.entities.SaveTransformParameters
import com.dorritor.circle.extension.observeOnUiThread
import com.dorritor.circle.extension.load

class DefaultEditprofileRepository(private val api: RenleRiaService, private val app: MainApplication) : EditProfileRepository {
    private val localRepository = LocalRepository(app)

    fun getApp() = app
    /**
     * Opened on first access in private mode under a fixed file name.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        getApp().getSharedPreferences("com.fastretailing.renleria", MODE_PRIVATE)
    }

    /**
     * Emits the bitmap Glide delivers after applying the caller's options; isProfileImage is only
     * handed to the project's load extension.
     */
    override fun getImageBitmap(getImagePermeter: GetImageBitmapParameter, isProfileImage: Boolean): Single<Bitmap> {
        return Single.create<Bitmap> { emiter ->
            GlideApp.with(app).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .load(getImagePermeter.path, isProfileImage)
                    .apply(getImagePermeter.options)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // The Glide failure becomes a bare Throwable, so subscribers never see
                            // its cause.
                            emiter.onError(Throwable())
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            emiter.onSuccess(resource)
                        }
                    })
        }
    }


    override fun transform(parameter: CompressImageParameter): Single<Bitmap> {
        return Single.create<Bitmap> { emiter ->
            val options = BitmapFactory.Options()
            // Only the header is decoded, so outWidth and outHeight are filled without allocating
            // pixels; when decoding fails they are -1, their product is 1, and only the file-size
            // test can trigger.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(parameter.file.absolutePath, options)
            val imageWidth = options.outWidth
            val imageHeight = options.outHeight
            // A file of 10,240,000 bytes or more, or an image of 40,000,000 pixels or more, sets a
            // 1600-pixel override. For example, a small 12,000 x 4,000 file (48,000,000 pixels)
            // still gets the override.
            if (parameter.file.length() >= 20 * 512 * 1000 || imageHeight * imageWidth >= 10000 * 4000) {
                parameter.options.override(1600)
            }
            // The caller's options are applied first and the no-cache settings after them.
            GlideApp.with(app).asBitmap().load(parameter.file).apply(parameter.options).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    emiter.onError(Throwable())
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    emiter.onSuccess(resource)
                }

            })
        }

    }

    override fun saveTransform(parameters: SaveTransformParameters): Single<File> {
        return Single.create<File> { emiter ->
            try {
                var byteArray: ByteArray
                with(ByteArrayOutputStream()) {
                    // JPEG is the default; if the lowercased path contains the PNG value, both the
                    // encoder and the saved extension switch to PNG.
                    var imageType = LocalRepository.ImageType.JPEG.value
                    val compressFormat = if (parameters.filePath.lowercase().contains(LocalRepository.ImageType.PNG.value)) {
                        imageType = LocalRepository.ImageType.PNG.value
                        Bitmap.CompressFormat.PNG
                    } else {
                        Bitmap.CompressFormat.JPEG
                    }
                    // Quality only matters for JPEG, because Android's PNG encoder ignores it.
                    parameters.bitmap.compress(compressFormat, parameters.quality, this)
                    byteArray = this.toByteArray()
                    // The error from saving is replaced with a bare Throwable; the result is
                    // routed through the observeOnUiThread extension before it reaches this
                    // emitter.
                    saveFileToCacheDir(byteArray, imageType).observeOnUiThread().subscribe({
                        emiter.onSuccess(it)
                    }, {
                        emiter.onError(Throwable())
                    })
                }
            } catch (e: Exception) {
                // Any exception thrown while encoding or saving ends up here and is reported as a
                // bare Throwable.
                e.printStackTrace()
                emiter.onError(Throwable())
            }
        }
    }


    override fun compress(bitmap: Bitmap, co: Int): Single<ByteArray> {
        return Single.create { emiter ->
            with(ByteArrayOutputStream()) {
                // The output is always JPEG with co as its quality, whatever the source format; a
                // quality outside 0 to 100 makes compress throw, and Single.create turns that into
                // an error.
                bitmap.compress(Bitmap.CompressFormat.JPEG, co, this)
                emiter.onSuccess(this.toByteArray())
            }
        }
    }

    override fun saveFileToCacheDir(data: ByteArray, typeImage: String): Single<File> {
        return Single.create { emitter ->
            try {
                // typeImage is appended as is, with no separator added; for example, time 123456
                // and ".jpg" give temp-123456.jpg.
                val photoFileName = "temp-${System.currentTimeMillis()}$typeImage"
                val photoFile = File(app.cacheDir, photoFileName)
                photoFile.createNewFile()
                // use closes the stream even if the write fails, and the IOException is then
                // forwarded unchanged.
                FileOutputStream(photoFile).use { ofs ->
                    ofs.write(data)
                    ofs.flush()
                }
                emitter.onSuccess(photoFile)
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }

    }

    companion object
}
