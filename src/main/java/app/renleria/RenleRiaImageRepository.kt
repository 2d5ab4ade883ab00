/*
 * Wraps Glide loads and Bitmap compression in RxJava Singles for resizing, loading, compressing
 * and caching images. resizeImage and loadImage turn Glide's callback target into a Single,
 * emitting the bitmap on success and a bare Throwable on failure. compressImage encodes a bitmap
 * to bytes, then passes them with a type suffix to saveFileToCacheDir, which writes a temp file in
 * the app cache directory. Nothing runs until a caller subscribes.
 */
package app.renleria

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.extensions.loadWithOptions
import app.extensions.singleIoToMain
import app.feed.model.BitmapFile
import app.feed.model.FileUploadTask
import app.feed.model.ImageLoadParameter
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class RenleRiaImageRepository(
    private val api: RenleRiaService,
    private val app: MainApplication
) : ImageRepository {

    companion object

    private val localRepository = LocalRepository(app)
    private val preferences: SharedPreferences by lazy {
        app.getSharedPreferences("com.fastretailing.renleria", 0)
    }

    /**
     * Works in two passes: a bounds-only read decides whether d0 is called on the options, then
     * Glide decodes the file with those options.
     */
    override fun resizeImage(parameter: FileUploadTask): Single<Bitmap> {
        return Single.create { emitter ->
            // Read only the image dimensions, without decoding the pixels
            val bitmapFactoryOptions = BitmapFactory.Options()
            bitmapFactoryOptions.inJustDecodeBounds = true
            // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth
            // and outHeight; for an undecodable file both stay -1, so their product is 1 and only
            // the size test can trigger.
            BitmapFactory.decodeFile(parameter.file.absolutePath, bitmapFactoryOptions)

            val imageWidth = bitmapFactoryOptions.outWidth
            val imageHeight = bitmapFactoryOptions.outHeight
            val maxResultPixelSize = 1600
            // Downscale very large files or images before loading them
            if (parameter.file.length() >= 10240000L || imageHeight * imageWidth >= 40000000) {
                // Either test is enough: an 8000 x 6000 photo gives 48,000,000 pixels, which is
                // over 40,000,000 even if the file is under 10,240,000 bytes.
                parameter.options.d0(maxResultPixelSize)
            }
            // skipMemoryCache(true) makes Glide bypass its memory cache, so each call yields a
            // bitmap from the disk cache or a fresh decode.
            glide.generated.GlideRequestsHelper.getRequests(app)
                .asBitmap()
                .load(parameter.file)
                .apply(parameter.options)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // The error has no message or cause, so subscribers can't tell why Glide
                        // failed.
                        emitter.onError(Throwable())
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        emitter.onSuccess(resource)
                    }
                })
        }
    }

    /**
     * Uses the same Glide-to-Single bridge as resizeImage; the signature is applied to the
     * request, so it becomes part of Glide's cache key.
     */
    override fun loadImage(getImagePermeter: ImageLoadParameter, useCache: Boolean): Single<Bitmap> {
        return Single.create { emitter ->
            val glideRequests = glide.generated.GlideRequestsHelper.getRequests(app)

            glideRequests
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .loadWithOptions(getImagePermeter.model, useCache)
                .apply(getImagePermeter.signature)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        emitter.onError(Throwable())
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        emitter.onSuccess(resource)
                    }
                })
        }
    }

    override fun compressImage(parameters: BitmapFile): Single<File> {
        return Single.create { emitter ->
            try {
                val outputStream = ByteArrayOutputStream()

                // Defaults to the JPEG suffix and is reassigned only in the PNG branch, so the
                // file suffix always matches the encode format.
                var imageTypeCompress = LocalRepository.ImageType.JPEG.value

                val imageFormatCompress = if (parameters.filePath.lowercase().contains(
                        LocalRepository.ImageType.PNG.value
                    )
                ) {
                    imageTypeCompress = LocalRepository.ImageType.PNG.value
                    Bitmap.CompressFormat.PNG

                } else {
                    Bitmap.CompressFormat.JPEG
                }
                val compressQuality = parameters.rotation
                parameters.bitmap.compress(imageFormatCompress, compressQuality, outputStream)
                val dataCompressed = outputStream.toByteArray()

                // The file from the nested Single is forwarded as is, but any error is replaced by
                // a new Throwable, which drops the IOException from saveFileToCacheDir.
                saveFileToCacheDir(dataCompressed, imageTypeCompress)
                    .singleIoToMain()
                    .subscribe({
                        emitter.onSuccess(it)
                    }, {
                        emitter.onError(Throwable())
                    })

            } catch (exp: Exception) {
                exp.printStackTrace()
                emitter.onError(Throwable())
            }
        }
    }

    /**
     * Always encodes as JPEG; quality goes straight to Bitmap.compress, which accepts 0 to 100 and
     * throws outside that range, and Single.create turns the throw into an error.
     */
    override fun compressBitmap(bitmap: Bitmap, quality: Int): Single<ByteArray> {
        return Single.create { emitter ->
            val dataCompress = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, dataCompress)
            emitter.onSuccess(dataCompress.toByteArray())
        }
    }

    override fun saveFileToCacheDir(data: ByteArray, typeImage: String): Single<File> {
        return Single.create { emitter ->
            try {
                // The name is temp- plus the current millisecond time plus typeImage, so two saves
                // of one type in the same millisecond share a path; createNewFile then returns
                // false and the stream overwrites the file.
                val file = File(app.cacheDir, "temp-${System.currentTimeMillis()}${typeImage}")
                file.createNewFile()
                val fileOutputStream = FileOutputStream(file)
                try {
                    fileOutputStream.write(data)
                    fileOutputStream.flush()
                } finally {
                    // The stream is always closed; if write throws, the IOException goes to the emitter.
                    fileOutputStream.close()
                }
                emitter.onSuccess(file)
            } catch (e: IOException) {
                // Only IOException is caught here; anything else thrown in the lambda still
                // reaches subscribers as an error through Single.create.
                emitter.onError(e)
            }
        }
    }
}
