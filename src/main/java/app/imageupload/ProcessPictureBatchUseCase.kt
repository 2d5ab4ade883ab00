/*
 * Turns a batch of gallery images into bitmaps that share one target size, and writes each as a
 * JPEG into the app cache. The first image alone sets the target width and height. Its bounds are
 * read, it is decoded with a power-of-two sample size and the EXIF matrix, and its shape is fitted
 * inside the requested maximum. Each image is then decoded the same way, scaled so one side meets
 * the maximum, and centre-cropped by cropToFit, which stores the result on the GalleryImage. The
 * compression pass encodes each bitmap, uses compressBitmap to lower the quality above 300 KB, and
 * lets saveTempFile record the file path; images that throw in either pass are collected as
 * errors.
 */
package app.imageupload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import app.math.MathUtils
import app.support.AppStarter
import app.jallero.HandleImageModel
import com.dorritor.circle.architecture.utils.FileUtils
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.Single
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

class ProcessPictureBatchUseCase : UseCase<HandleImageModel, HandleImageResultModel>(DefaultScheduler()) {

    /**
     * Builds a Single whose create block does all the work and emits one HandleImageResultModel.
     * parameter.list must be non-empty, because list[0] is read before any loop. An exception
     * thrown there reaches the subscriber as an error through Single.create.
     */
    fun createSingle(parameter: HandleImageModel): Single<HandleImageResultModel> {
        return Single.create { emitter ->
            val bitmapOptions = BitmapFactory.Options()
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the real decode.
            bitmapOptions.inJustDecodeBounds = true
            // The real decodes use two bytes per pixel instead of four, and no alpha channel is
            // kept.
            bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565

            var contentType: Boolean
            var scaleFactor = 1F
            var imageScaledWidth: Float
            var imageScaledHeight: Float

            // With inJustDecodeBounds set, this call returns no bitmap; only the size fields on
            // bitmapOptions matter here.
            BitmapFactory.decodeFile(File(parameter.list[0].accessPath).absolutePath, bitmapOptions)

            if(bitmapOptions.outWidth == 0 || bitmapOptions.outHeight == 0 ) {
                // Not readable as a file path, so read it as a content URI
                contentType = true
                // The same options object is reused, so bounds read from the stream replace the
                // zeros. If no context is available, they stay zero.
                val inputStream = AppStarter.instance.getContext()?.contentResolver?.openInputStream(Uri.parse(parameter.list[0].accessPath))
                inputStream?.use { BitmapFactory.decodeStream(it, null, bitmapOptions) }
                imageScaledWidth = bitmapOptions.outWidth.toFloat()
                imageScaledHeight = bitmapOptions.outHeight.toFloat()
            } else {
                contentType = false
                imageScaledHeight = bitmapOptions.outHeight.toFloat()
                imageScaledWidth = bitmapOptions.outWidth.toFloat()
            }

            // Worked example: a 3000x4000 source with a 1080x1080 request has halves 1500 and
            // 2000, both at least 1080, so the sample size doubles to 2. At 2, 750 falls below
            // 1080, so the decode below runs at 2 and yields 1500x2000.
            val initialSampleSize = calculateSampleSize(
                bitmapOptions.outWidth.toFloat(),
                bitmapOptions.outHeight.toFloat(),
                parameter.width.toFloat(),
                parameter.height.toFloat()
            )
            // This must be cleared before decoding again, or the second decode would return no
            // pixels.
            bitmapOptions.inJustDecodeBounds = false
            bitmapOptions.inSampleSize = initialSampleSize

            var bm: Bitmap?
            if (contentType) {
                // A fresh stream is opened because use closed the one read for bounds.
                val inputStream = AppStarter.instance.getContext()?.contentResolver?.openInputStream(Uri.parse(parameter.list[0].accessPath))
                bm = inputStream?.use { BitmapFactory.decodeStream(it, null, bitmapOptions) }
            } else {
                bm = BitmapFactory.decodeFile(File(parameter.list[0].accessPath).absolutePath, bitmapOptions)
            }

            // The matrix from getExifRotationMatrix is applied only to learn the resulting size.
            // Both the sampled bitmap and the transformed bitmap are then recycled, so only the
            // two sizes leave this block. If the decode returned null, the unsampled bounds from
            // above stay as the sizes.
            bm?.let {
                val orientationMatrix = FileUtils.instance.getExifRotationMatrix(parameter.list[0].accessPath)
                bm = Bitmap.createBitmap(it, 0, 0, it.width, it.height, orientationMatrix, true)
                imageScaledWidth = bm!!.width.toFloat()
                imageScaledHeight = bm!!.height.toFloat()
                if (!it.isRecycled) {
                    it.recycle()
                }
                if (!bm!!.isRecycled) {
                    bm!!.recycle()
                }
            }

            // Fits the oriented size inside parameter.width x parameter.height and keeps the
            // aspect ratio. The longer side is first set to its limit, which may scale up, and the
            // other side is shrunk if it still exceeds its limit. Square images take the same path
            // as portrait ones. Example: 1500x2000 against 1080x1080 scales by 0.54 to 810x1080,
            // and 810 needs no second step.
            if (imageScaledHeight > imageScaledWidth) {
                if (imageScaledHeight != parameter.height.toFloat()) {
                    scaleFactor = parameter.height / imageScaledHeight
                    imageScaledHeight *= scaleFactor
                    imageScaledWidth *= scaleFactor
                }
                if (imageScaledWidth > parameter.width) {
                    scaleFactor = parameter.width / imageScaledWidth
                    imageScaledHeight *= scaleFactor
                    imageScaledWidth *= scaleFactor
                }
            } else if (imageScaledWidth > imageScaledHeight) {
                if (imageScaledWidth != parameter.width.toFloat()) {
                    scaleFactor = parameter.width / imageScaledWidth
                    imageScaledHeight *= scaleFactor
                    imageScaledWidth *= scaleFactor
                }
                if (imageScaledHeight > parameter.height) {
                    scaleFactor = parameter.height / imageScaledHeight
                    imageScaledHeight *= scaleFactor
                    imageScaledWidth *= scaleFactor
                }
            } else {
                if (imageScaledHeight != parameter.height.toFloat()) {
                    scaleFactor = parameter.height / imageScaledHeight
                    imageScaledHeight *= scaleFactor
                    imageScaledWidth *= scaleFactor
                }
                if (imageScaledWidth > parameter.width) {
                    scaleFactor = parameter.width / imageScaledWidth
                    imageScaledHeight *= scaleFactor
                    imageScaledWidth *= scaleFactor
                }
            }

            // Every image, the first included, is decoded again and cropped to the one target size
            // computed above. An exception marks the image as an error. An image reached while no
            // context is available is neither processed nor recorded as an error.
            val errorImages = ArrayList<GalleryImage>()
            parameter.list.forEach { image ->
                val context = AppStarter.instance.getContext()
                if (context != null) {
                    try {
                        decodeAndScale(
                            image.accessPath,
                            imageScaledWidth,
                            imageScaledHeight,
                            image,
                            parameter.width.toFloat(),
                            parameter.height.toFloat()
                        )
                    } catch (e: Exception) {
                        errorImages.add(image)
                    }
                }
            }

            // Keeps, in list order, the images whose id did not fail above. Matching is by id, so
            // images that share an id are kept or dropped together.
            val compressedImages = ArrayList<GalleryImage>()

            parameter.list.forEach { image ->
                if (errorImages.find { it.id == image.id } == null) {
                    compressedImages.add(image)
                }
            }

            compressedImages.forEach { image ->
                try {
                    // Images without a bitmap stay in the result as they are, and no temp file is
                    // written for them.
                    if (image.bitmap != null) {
                        val baos = ByteArrayOutputStream()
                        // A first encode at full quality measures the size, and output small
                        // enough is written unchanged.
                        image.bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                        // Images above 300 KB are recompressed at a lower quality
                        if (baos.size() > 300 * 1024) {
                            baos.close()
                            // compressBitmap writes its own temp file and returns a bitmap decoded
                            // from the smaller JPEG, which replaces the one on the image.
                            image.bitmap = compressBitmap(image, image.bitmap!!)
                        } else {
                            saveTempFile(image, baos.toByteArray())
                        }
                        baos.close()
                    }
                } catch (e: Exception) {
                    // A failed encode or save moves the image to errors. It is taken out of
                    // compressedImages below and not here, because removing inside forEach would
                    // change the list during iteration.
                    errorImages.add(image)
                }
            }

            // Removal compares by reference, so only the exact objects added to errorImages in the
            // compression loop are dropped.
            compressedImages.removeAll { image -> errorImages.any { it === image } }

            // The result carries the untouched input list, the images that finished both passes
            // and the images that failed in either one.
            emitter.onSuccess(HandleImageResultModel(parameter.list, compressedImages, errorImages))
        }
    }

    /**
     * Single.create defers its block, so no decoding happens until the returned Single is
     * subscribed.
     */
    override fun execute(parameter: HandleImageModel): Single<HandleImageResultModel> {
        return createSingle(parameter)
    }

    // Scales the bitmap up where it is too small and center-crops it to the given size
    private fun cropToFit(width: Int, height: Int, bitmap: Bitmap, image: GalleryImage) {
        // The parameters are shadowed by vars because the crop size can shrink to the scaled
        // bitmap's size below.
        var width = width
        var height = height
        val floatWidth = width.toFloat()
        val floatHeight = height.toFloat()
        // bitmapRatio is the target's width over height and actualBitmapRatio is the bitmap's.
        // Comparing them decides which side has spare pixels to cut.
        val bitmapRatio = floatWidth / floatHeight
        var actualBitmapRatio = bitmap.width.toFloat() / bitmap.height

        // Only a bitmap that matches the target on at least one side is handled. Any other size
        // reaches the exception at the end.
        if (floatWidth == bitmap.width.toFloat()) {
            if (bitmapRatio > actualBitmapRatio) {
                if (bitmap.height < height) {
                    val scaleFactor = floatHeight / bitmap.height
                    var matrix = Matrix()
                    matrix.postScale(scaleFactor, scaleFactor)
                    val scaledBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    // If the scaled side is no wider than the target, the crop takes its full
                    // width at offset 0. Otherwise the offset centres the window; for example,
                    // 1200 wide against 810 gives x = 600 - 405 = 195.
                    val x = if (scaledBitmap.width <= width) {
                        width = scaledBitmap.width
                        0
                    } else {
                        scaledBitmap.width / 2 - width / 2
                    }
                    val y = if (scaledBitmap.height <= height) {
                        height = scaledBitmap.height
                        0
                    } else {
                        scaledBitmap.height / 2 - height / 2
                    }
                    val cropped =
                        Bitmap.createBitmap(scaledBitmap, x, y, width, height, Matrix(), true)
                    image.bitmap = cropped
                    // createBitmap may return its source when nothing changes, so each
                    // intermediate is recycled only when it is not the bitmap kept on the image.
                    if (scaledBitmap != cropped) {
                        scaledBitmap.recycle()
                    }
                    if (bitmap != cropped) {
                        bitmap.recycle()
                    }
                } else {
                    // The bitmap is at least as tall as the target here, so a centred band of the
                    // target height is cut at full width.
                    val y = bitmap.height / 2 - height / 2
                    val cropped =
                        Bitmap.createBitmap(bitmap, 0, y, bitmap.width, height, Matrix(), true)
                    image.bitmap = cropped
                    if (bitmap != cropped) {
                        bitmap.recycle()
                    }
                }
            } else if (bitmapRatio < actualBitmapRatio) {
                if (bitmap.height < height) {
                    val scaleFactor = floatHeight / bitmap.height
                    val matrix = Matrix()
                    matrix.postScale(scaleFactor, scaleFactor)
                    val scaledBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    val x = if (scaledBitmap.width <= width) {
                        width = scaledBitmap.width
                        0
                    } else {
                        scaledBitmap.width / 2 - width / 2
                    }
                    val y = if (scaledBitmap.height <= height) {
                        height = scaledBitmap.height
                        0
                    } else {
                        scaledBitmap.height / 2 - height / 2
                    }
                    val cropped =
                        Bitmap.createBitmap(scaledBitmap, x, y, width, height, Matrix(), true)
                    image.bitmap = cropped
                    if (scaledBitmap != cropped) {
                        scaledBitmap.recycle()
                    }
                    if (bitmap != cropped) {
                        bitmap.recycle()
                    }
                } else {
                    val y = bitmap.height / 2 - height / 2
                    val cropped =
                        Bitmap.createBitmap(bitmap, 0, y, bitmap.width, height, Matrix(), true)
                    image.bitmap = cropped
                    if (bitmap != cropped) {
                        bitmap.recycle()
                    }
                }
            } else {
                // Equal ratios with one matching side mean the sizes already agree, so the bitmap
                // is stored unchanged.
                image.bitmap = bitmap
            }
        } else if (floatHeight == bitmap.height.toFloat()) {
            // Mirrors the branch above with width and height swapped: a bitmap narrower than the
            // target is scaled up to the target width, and otherwise a centred vertical band is
            // cut.
            if (bitmapRatio > actualBitmapRatio) {
                if (bitmap.width < width) {
                    val scaleFactor = floatWidth / bitmap.width
                    var matrix = Matrix()
                    matrix.postScale(scaleFactor, scaleFactor)
                    val scaledBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    val x = if (scaledBitmap.width <= width) {
                        width = scaledBitmap.width
                        0
                    } else {
                        scaledBitmap.width / 2 - width / 2
                    }
                    val y = if (scaledBitmap.height <= height) {
                        height = scaledBitmap.height
                        0
                    } else {
                        scaledBitmap.height / 2 - height / 2
                    }
                    val cropped =
                        Bitmap.createBitmap(scaledBitmap, x, y, width, height, Matrix(), true)
                    image.bitmap = cropped
                    if (scaledBitmap != cropped) {
                        scaledBitmap.recycle()
                    }
                    if (bitmap != cropped) {
                        bitmap.recycle()
                    }
                } else {
                    val x = bitmap.width / 2 - width / 2
                    val cropped =
                        Bitmap.createBitmap(bitmap, x, 0, width, bitmap.height, Matrix(), true)
                    image.bitmap = cropped
                    if (bitmap != cropped) {
                        bitmap.recycle()
                    }
                }
            } else if (bitmapRatio < actualBitmapRatio) {
                if (bitmap.width < width) {
                    val scaleFactor = floatWidth / bitmap.width
                    val matrix = Matrix()
                    matrix.postScale(scaleFactor, scaleFactor)
                    val scaledBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    val x = if (scaledBitmap.width <= width) {
                        width = scaledBitmap.width
                        0
                    } else {
                        scaledBitmap.width / 2 - width / 2
                    }
                    val y = if (scaledBitmap.height <= height) {
                        height = scaledBitmap.height
                        0
                    } else {
                        scaledBitmap.height / 2 - height / 2
                    }
                    val cropped =
                        Bitmap.createBitmap(scaledBitmap, x, y, width, height, Matrix(), true)
                    image.bitmap = cropped
                    if (scaledBitmap != cropped) {
                        scaledBitmap.recycle()
                    }
                    if (bitmap != cropped) {
                        bitmap.recycle()
                    }
                } else {
                    // Worked example: a 1440x1080 bitmap for an 810x1080 target gives x = 720 -
                    // 405 = 315, which keeps the middle 810 columns.
                    val x = bitmap.width / 2 - width / 2
                    val cropped =
                        Bitmap.createBitmap(bitmap, x, 0, width, bitmap.height, Matrix(), true)
                    image.bitmap = cropped
                    if (bitmap != cropped) {
                        bitmap.recycle()
                    }
                }
            } else {
                image.bitmap = bitmap
            }
        } else {
            // Caught by the loop in createSingle, which files the image under errors.
            throw Exception("Handle Image Error")
        }
    }

    // Lowers the JPEG quality step by step until the data fits in 300 KB
    private fun compressBitmap(image: GalleryImage, bitmapImage: Bitmap): Bitmap {
        var isStreamByte = true
        val baos = ByteArrayOutputStream()
        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // After the first check, a 100-quality encode over 300 KB is redone at 90, then at 80, and
        // so on. QUALITY drops by 10 after each encode, and the loop stops at the first encode of
        // 300 KB or less.
        var QUALITY = 90

        while (isStreamByte) {
            if (baos.size() > 300 * 1024) {
                // reset empties the buffer so that each attempt is measured on its own.
                baos.reset()
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, QUALITY, baos)
                QUALITY -= 10
            } else {
                isStreamByte = false
            }
        }

        val bitmapByte = baos.toByteArray()
        // The final bytes become the temp file, so the saved file and the returned bitmap come
        // from the same encode.
        this.saveTempFile(image, bitmapByte!!)

        val bais = ByteArrayInputStream(bitmapByte)
        // Decoding the JPEG back gives a bitmap with the lower-quality pixels, which the caller
        // stores on the image.
        val bitmapReturn = BitmapFactory.decodeStream(bais)

        bais.close()
        baos.close()

        return bitmapReturn!!
    }

    /**
     * Doubles from 1 while both half-dimensions divided by the current value still reach the
     * request, so the result is the first power of two at which one of them falls short. A source
     * not larger than the request on either side keeps 1; so does 3000x800 against 1080x1080,
     * because halfHeight 400 already falls short.
     */
    private fun calculateSampleSize(w: Float, h: Float, reqWidth: Float, reqHeight: Float): Int {
        var height = h
        var width = w
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Decodes one image at a sample size chosen against maxWidth x maxHeight and applies the EXIF
     * matrix. It then scales the image so one side reaches its maximum and passes it to cropToFit
     * for the w x h window. The result lands on image.bitmap, and nothing is stored when the
     * decode yields null.
     */
    private fun decodeAndScale(
        filepath: String,
        w: Float,
        h: Float,
        image: GalleryImage,
        maxWidth: Float,
        maxHeight: Float
    ) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.RGB_565

        var bitmap: Bitmap?

        var contentType: Boolean

        // Uses the same probe as createSingle: zero bounds send the path through the
        // ContentResolver as a content URI.
        BitmapFactory.decodeFile(File(filepath).absolutePath, options)

        if(options.outWidth == 0 || options.outHeight == 0 ) {
            // Not readable as a file path, so read it as a content URI
            contentType = true

            val inputStream = AppStarter.instance.getContext()?.contentResolver?.openInputStream(Uri.parse(filepath))
            inputStream?.use { BitmapFactory.decodeStream(it, null, options) }
        } else {
            contentType = false
        }

        val bmp1Width = options.outWidth
        val bmp1height = options.outHeight

        // The sample size is chosen against the maximum, not the w x h target, so the later scale
        // step does the exact sizing.
        val sampleSize = calculateSampleSize(bmp1Width.toFloat(), bmp1height.toFloat(), maxWidth, maxHeight)
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize

        var width = w
        var height = h

        if(contentType) {
            val inputStream = AppStarter.instance.getContext()?.contentResolver?.openInputStream(Uri.parse(filepath))
            bitmap = inputStream?.use { BitmapFactory.decodeStream(it, null, options) }
        } else {
            bitmap = BitmapFactory.decodeFile(File(filepath).absolutePath, options)
        }

        if(bitmap != null) {
            var newBitmap: Bitmap? = null
            var currentBitmapHeight = height
            var currentBitmapWidth = width
            val orientationMatrix = FileUtils.instance.getExifRotationMatrix(filepath)
            newBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                orientationMatrix,
                true
            )
            currentBitmapWidth = newBitmap!!.width.toFloat()
            currentBitmapHeight = newBitmap!!.height.toFloat()
            // Recycled only when the transform produced a new bitmap, because createBitmap may
            // hand back its source.
            if (bitmap != newBitmap) {
                bitmap.recycle()
            }

            // When the target width rounds to maxWidth, the width is scaled to maxWidth; otherwise
            // the height is scaled to maxHeight. Example: a target of 810x1080 with a 1080x1080
            // maximum takes the height path, so a 2000x1500 decode is scaled by 0.72 to 1440x1080
            // and then cropped to its middle 810 columns.
            var bitmap2: Bitmap?

            if(MathUtils.roundToInt(w) == MathUtils.roundToInt(maxWidth)) {
                val scaleFactor = maxWidth / currentBitmapWidth
                val matrix = Matrix()
                matrix.postScale(scaleFactor, scaleFactor)
                bitmap2 = Bitmap.createBitmap(
                    newBitmap!!,
                    0,
                    0,
                    newBitmap!!.width,
                    newBitmap!!.height,
                    matrix,
                    true
                )
                if(bitmap2 != newBitmap) {
                    newBitmap!!.recycle()
                }
                cropToFit(MathUtils.roundToInt(width), MathUtils.roundToInt(height), bitmap2, image)
            } else {
                val scaleFactor = maxHeight / currentBitmapHeight
                val matrix = Matrix()
                matrix.postScale(scaleFactor, scaleFactor)
                bitmap2 = Bitmap.createBitmap(
                    newBitmap!!,
                    0,
                    0,
                    newBitmap!!.width,
                    newBitmap!!.height,
                    matrix,
                    true
                )
                if(bitmap2 != newBitmap) {
                    newBitmap!!.recycle()
                }
                cropToFit(MathUtils.roundToInt(width), MathUtils.roundToInt(height), bitmap2, image)
            }
        }
    }

    /**
     * Writes the bytes to a cache-directory file named from the current time in milliseconds and
     * the JPEG type suffix, then records its path on the image. An IOException is rethrown as a
     * plain Exception, so the compression loop moves the image to errors.
     */
    private fun saveTempFile(image: GalleryImage, byteArray: ByteArray) {
        try {
            val tempFile = File(AppStarter.instance.getContext()?.cacheDir, "temp-" + System.currentTimeMillis() + LocalRepository.ImageType.JPEG.value)

            tempFile.createNewFile()
            val fos = FileOutputStream(tempFile)
            fos.write(byteArray)
            fos.flush()
            fos.close()

            image.bitmapFilePath = tempFile.path
        } catch (e: IOException) {
            throw Exception("Handle Image Error")
        }
    }
}
