/*
 * Derives a common frame size from the first image of a batch, fits every image in the batch to
 * that frame, and reports which images succeeded and which failed. The first image is measured (by
 * file path, or through the content resolver when that yields zero size), subsampled, EXIF-rotated
 * and scaled to fit parameter.width and parameter.height. handleBatchImage then decodes, rotates
 * and scales each image, and cropImage center-crops it to the frame and stores it in
 * galleryImage.bitmap. Each such bitmap is JPEG-encoded, recompressed when over 300 KiB, and saved
 * to the cache directory, which sets bitmapFilePath; images that throw are reported separately.
 */
package com.dorritor.circle.architecture.domain.usecases.post.tips

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.tips.addtags.HandleImageModel
import com.dorritor.circle.architecture.utils.ContextUtils
import com.dorritor.circle.architecture.utils.FileUtils
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.Single
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.math.roundToInt

class ProcessPictureBatchUseCase @Inject constructor() :
    SingleUseCase<HandleImageModel, HandleImageResultModel>(AsyncSingleTransformer()) {
    override fun execute(parameter: HandleImageModel): Single<HandleImageResultModel> {
        // Single.create runs the whole batch when subscribed; an exception thrown outside the try
        // blocks, for example from first() on an empty list, is delivered by RxJava as an error
        // instead of onSuccess.
        return Single.create<HandleImageResultModel> {
            // Records that the bounds came from the content resolver, so the full decode below
            // must read from that same source.
            var isGetSizeFromContentResolver = false
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, the decode only fills outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true
            // RGB_565 uses two bytes per pixel, half of ARGB_8888, and has no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565

            var bitmap: Bitmap? = null

            var bitmapHeight: Float
            var bitmapWidth: Float

            // The return value is ignored because in bounds mode only options is filled in.
            BitmapFactory.decodeFile(
                File(parameter.list.first().accessPath).absolutePath,
                options
            )

            // A zero width or height means the path could not be decoded as a file, so accessPath
            // is parsed as a content Uri and read through the application's content resolver.
            if (options.outWidth == 0 || options.outHeight == 0) {
                isGetSizeFromContentResolver = true
                val inputStream = ContextUtils.application?.contentResolver?.openInputStream(
                    Uri.parse(
                        parameter.list.first().accessPath
                    )
                )
                // use closes the stream once decodeStream returns, even if it throws.
                inputStream.use { stream -> BitmapFactory.decodeStream(stream, null, options) }

                bitmapHeight = options.outHeight.toFloat()
                bitmapWidth = options.outWidth.toFloat()
            } else {
                bitmapHeight = options.outHeight.toFloat()
                bitmapWidth = options.outWidth.toFloat()
            }

            // These values bound the frame and also serve as the requested size for
            // getInSampleSize.
            val screenWidth = parameter.width.toFloat()
            val screenHeight = parameter.height.toFloat()

            // The sample size is computed from the raw, unrotated bounds; it only limits memory
            // for the real decode.
            options.inSampleSize = getInSampleSize(
                options.outWidth.toFloat(),
                options.outHeight.toFloat(),
                screenWidth,
                screenHeight
            )
            // Turning bounds mode off makes the next decode allocate pixels, subsampled by
            // inSampleSize.
            options.inJustDecodeBounds = false

            // A new stream is opened because the one used for the bounds pass was consumed and
            // closed.
            bitmap = if (isGetSizeFromContentResolver) {
                val inputStream = ContextUtils.application?.contentResolver?.openInputStream(
                    Uri.parse(
                        parameter.list.first().accessPath
                    )
                )
                inputStream.use { stream -> BitmapFactory.decodeStream(stream, null, options) }
            } else {
                BitmapFactory.decodeFile(
                    File(parameter.list.first().accessPath).absolutePath,
                    options
                )
            }

            // If decoding fails, bitmapWidth and bitmapHeight keep the raw bounds, neither
            // subsampled nor rotated, and the fitting below works on those.
            if (bitmap != null) {
                // The matrix from getExifRotationMatrix is applied so that the frame is derived
                // from the transformed dimensions rather than from the stored bounds.
                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    FileUtils.getExifRotationMatrix(parameter.list.first().accessPath),
                    true
                )
                // Only these two numbers are kept from the first image; its pixels are decoded
                // again later, because the loop below covers the whole list including the first
                // image.
                bitmapWidth = rotatedBitmap.width.toFloat()
                bitmapHeight = rotatedBitmap.height.toFloat()
                // Both bitmaps are recycled right away because nothing beyond their size is needed
                // here.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                if (!rotatedBitmap.isRecycled) {
                    rotatedBitmap.recycle()
                }
            }

            // Fits the first image's size to the given bounds. Portrait example with bounds
            // 1080x1920: a 1000x2000 image scales by 0.96 to 960x1920, and since 960 is not over
            // 1080 the frame is 960x1920.
            if (bitmapHeight > bitmapWidth) {
                //portrait: fit the height to the screen, then limit the width
                if (bitmapHeight != screenHeight) {
                    val scaleHeightRatio = screenHeight / bitmapHeight
                    bitmapHeight *= scaleHeightRatio
                    bitmapWidth *= scaleHeightRatio
                }

                // The second pass caps the width, scaling both sides by the same ratio so the
                // aspect ratio is kept.
                if (bitmapWidth > screenWidth) {
                    val scaleWidthRatio = screenWidth / bitmapWidth
                    bitmapHeight *= scaleWidthRatio
                    bitmapWidth *= scaleWidthRatio
                }
            } else if (bitmapWidth > bitmapHeight) {
                //landscape: fit the width to the screen, then limit the height
                if (bitmapWidth != screenWidth) {
                    // Example with bounds 1080x1920: a 2000x1000 image scales by 0.54 to 1080x540.
                    val scaleWidthRatio = screenWidth / bitmapWidth
                    bitmapHeight *= scaleWidthRatio
                    bitmapWidth *= scaleWidthRatio
                }

                // This cap compares the height against screenWidth; in the 1080x540 example 540 is
                // below 1080, so nothing changes.
                if (bitmapHeight > screenWidth) {
                    val scaleHeightRatio = screenWidth / bitmapHeight
                    bitmapHeight *= scaleHeightRatio
                    bitmapWidth *= scaleHeightRatio
                }

            } else {
                //square: fit the height to the screen, then limit the width
                if (bitmapHeight != screenHeight) {
                    // Example with bounds 1080x1920: a 1500x1500 image first grows to 1920x1920,
                    // then the width cap scales it by 0.5625 to 1080x1080.
                    val scaleHeightRatio = screenHeight / bitmapHeight
                    bitmapHeight *= scaleHeightRatio
                    bitmapWidth *= scaleHeightRatio
                }

                if (bitmapWidth > screenWidth) {
                    val scaleWidthRatio = screenWidth / bitmapWidth
                    bitmapHeight *= scaleWidthRatio
                    bitmapWidth *= scaleWidthRatio
                }
            }

            // Collects images whose handling threw; both loops below add to it, and it is returned
            // as the third result list.
            val invalidImageList = mutableListOf<GalleryImage>()

            // Every image, the first one included, is fitted to the frame derived above, which is
            // passed as bitmapWidth and bitmapHeight.
            for (galleryImage in parameter.list) {
                // When there is no application, an image is neither processed nor marked invalid,
                // so it reaches the result list with no new bitmap.
                if (ContextUtils.application != null) {
                    try {
                        // On success, handleBatchImage leaves the cropped bitmap in
                        // galleryImage.bitmap; cropImage throws when the scaled image matches the
                        // frame in neither dimension, and the image then lands in the catch below.
                        handleBatchImage(
                            galleryImage.accessPath,
                            bitmapWidth,
                            bitmapHeight,
                            galleryImage,
                            screenWidth,
                            screenHeight
                        )
                    } catch (e: Exception) {
                        // Any exception, including a decode or bitmap creation failure, marks only
                        // this image as invalid, and the batch continues.
                        invalidImageList.add(galleryImage)
                    }
                }
            }

            val list = mutableListOf<GalleryImage>()
            // Matching is by id, so any image that shares an id with a failed one is also left out
            // of list.
            parameter.list.filterNot { value -> invalidImageList.any { it.id == value.id } }
                .forEach {
                    list.add(it)
                }

            for (galleryImage in list) {
                try {
                    // Images without a bitmap are skipped and get no bitmapFilePath.
                    if (galleryImage.bitmap != null) {
                        val os = ByteArrayOutputStream()
                        // Encoding at quality 100 gives the size that decides whether
                        // recompression is needed.
                        galleryImage.bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, os)

                        // Above 300 KiB (307200 bytes), getCompressBitmap re-encodes, saves the
                        // bytes and replaces galleryImage.bitmap with the decoded JPEG; otherwise
                        // these bytes are saved unchanged and the bitmap is kept as it is.
                        if (os.size() > 300 * 1024) {
                            os.close()
                            galleryImage.bitmap =
                                getCompressBitmap(galleryImage, galleryImage.bitmap!!)
                        } else {
                            val bitmapArray = os.toByteArray()
                            saveBitmapToCacheDir(galleryImage, bitmapArray)
                        }
                        // Closing a ByteArrayOutputStream has no effect, so closing it a second
                        // time after the branch above does nothing.
                        os.close()
                    }
                } catch (e: Exception) {
                    // A save failure, which saveBitmapToCacheDir raises as a plain Exception, is
                    // recorded here.
                    invalidImageList.add(galleryImage)
                }
            }

            // The result carries the input list, the filtered list and the invalid images, in that
            // order.
            it.onSuccess(
                HandleImageResultModel(
                    parameter.list,
                    list,
                    invalidImageList
                )
            )
        }
    }


    /**
     * Lowers JPEG quality in steps of 10 from 100 until the encoding is at most 300 KiB, saves
     * those bytes to the cache directory, and returns them decoded as a new bitmap. Example: if
     * quality 100 and 90 are too large and 80 fits, the loop runs twice, and the saved file is the
     * quality 80 encoding.
     */
    private fun getCompressBitmap(galleryImage: GalleryImage, bitmap: Bitmap): Bitmap {
        val os = ByteArrayOutputStream()
        var compressFactor = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressFactor, os)

        while (os.size() > 300 * 1024) {
            compressFactor -= 10
            // reset discards the previous attempt, so os.size() measures only the new encoding.
            os.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressFactor, os)
        }

        val bitmapArray = os.toByteArray()
        saveBitmapToCacheDir(galleryImage, bitmapArray)

        val byteArrayInputStream = ByteArrayInputStream(bitmapArray)
        // Decoding the saved bytes makes the returned bitmap show the same compression as the
        // file; this decode is given no options, unlike the RGB_565 decodes elsewhere.
        val bitmapResult = BitmapFactory.decodeStream(byteArrayInputStream)
        byteArrayInputStream.close()
        os.close()
        return bitmapResult
    }

    /**
     * Writes the bytes to a new file in the application's cache directory, named from the current
     * time in milliseconds plus the JPEG extension from LocalRepository.ImageType, and records
     * that file's path on the image.
     */
    private fun saveBitmapToCacheDir(galleryImage: GalleryImage, bitmapArray: ByteArray) {
        try {
            // With a null application the parent is null, and java.io.File then treats the name as
            // a relative path.
            val file = File(
                ContextUtils.application?.cacheDir,
                "${"temp-${System.currentTimeMillis()}"}${LocalRepository.ImageType.JPEG.value}"
            )
            // createNewFile returns false without error if the name already exists; the
            // FileOutputStream below then overwrites that file.
            file.createNewFile()

            FileOutputStream(file).use { fos ->
                fos.write(bitmapArray)
                fos.flush()
            }

            // This is set only after the write succeeds, so a failed save leaves bitmapFilePath
            // unchanged.
            galleryImage.bitmapFilePath = file.path
        } catch (e: IOException) {
            // The IOException is rethrown as a plain Exception, which the catch in execute turns
            // into an invalid image.
            throw Exception("Handle Image Error")
        }
    }

    /**
     * Decodes one image the same way execute decodes the first image, applies its EXIF matrix,
     * scales it so that one side matches the frame, and hands it to cropImage, which stores the
     * result in galleryImage.bitmap. firstImageWidth and firstImageHeight are the frame size
     * computed in execute.
     */
    private fun handleBatchImage(
        url: String,
        firstImageWidth: Float,
        firstImageHeight: Float,
        galleryImage: GalleryImage,
        screenWidth: Float,
        screenHeight: Float
    ) {
        var isGetSizeFromContentResolver = false
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.RGB_565

        var bitmap: Bitmap? = null

        var bitmapHeight: Float
        var bitmapWidth: Float

        BitmapFactory.decodeFile(
            File(url).absolutePath,
            options
        )
        // This is the same fallback as in execute: a zero size from the file decode means url is
        // read as a content Uri.
        if (options.outWidth == 0 || options.outHeight == 0) {
            isGetSizeFromContentResolver = true
            val inputStream = ContextUtils.application?.contentResolver?.openInputStream(Uri.parse(url))
            inputStream.use { stream -> BitmapFactory.decodeStream(stream, null, options) }
            bitmapWidth = options.outWidth.toFloat()
            bitmapHeight = options.outHeight.toFloat()
        } else {
            bitmapWidth = options.outWidth.toFloat()
            bitmapHeight = options.outHeight.toFloat()
        }

        // Example with bounds 1080x1920: a 3000x4000 image gives halfWidth 1500 and halfHeight
        // 2000; one doubling passes (1500 >= 1080 and 2000 >= 1920) and the next fails, so
        // inSampleSize is 2 and the decode is 1500x2000.
        options.inSampleSize = getInSampleSize(
            options.outWidth.toFloat(),
            options.outHeight.toFloat(),
            screenWidth,
            screenHeight
        )
        options.inJustDecodeBounds = false

        bitmap = if (isGetSizeFromContentResolver) {
            val inputStream = ContextUtils.application?.contentResolver?.openInputStream(
                Uri.parse(
                    url
                )
            )
            inputStream.use { stream -> BitmapFactory.decodeStream(stream, null, options) }
        } else {
            BitmapFactory.decodeFile(
                File(url).absolutePath,
                options
            )
        }

        if (bitmap != null) {
            val rotatedBitmap =
                Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height,
                    FileUtils.getExifRotationMatrix(url), true
                )
            bitmapWidth = rotatedBitmap.width.toFloat()
            bitmapHeight = rotatedBitmap.height.toFloat()
            // createBitmap can return its source unchanged, so the source is recycled only when a
            // new bitmap was made.
            if (bitmap != rotatedBitmap) {
                bitmap.recycle()
            }

            // A frame width equal to screenWidth means the frame was width-limited, so this image
            // is scaled to screenWidth; otherwise it is scaled to screenHeight. Both sides are
            // rounded because the frame comes from float ratio products. Example: with frame
            // 1080x540, a 1500x2000 image scales by 0.72 to 1080x1440.
            if (firstImageWidth.roundToInt() == screenWidth.roundToInt()) {
                val scaleWidthRatio = screenWidth / bitmapWidth
                val matrix = Matrix()
                matrix.postScale(scaleWidthRatio, scaleWidthRatio)
                val result = Bitmap.createBitmap(
                    rotatedBitmap, 0, 0, rotatedBitmap.width, rotatedBitmap.height,
                    matrix, true
                )
                if (result != rotatedBitmap) {
                    rotatedBitmap.recycle()
                }
                bitmapWidth = result.width.toFloat()
                bitmapHeight = result.height.toFloat()
                // Continuing the example, cropImage(1080, 540) keeps the full width and the middle
                // 540 of the 1440 rows, starting at row 450.
                cropImage(
                    firstImageWidth.roundToInt(),
                    firstImageHeight.roundToInt(),
                    result,
                    galleryImage
                )
            } else {
                // cropImage accepts the scaled result only if its width or its height then equals
                // the frame's exactly.
                val scaleHeightRatio = screenHeight / bitmapHeight
                val matrix = Matrix()
                matrix.postScale(scaleHeightRatio, scaleHeightRatio)
                val result = Bitmap.createBitmap(
                    rotatedBitmap, 0, 0, rotatedBitmap.width, rotatedBitmap.height,
                    matrix, true
                )
                if (result != rotatedBitmap) {
                    rotatedBitmap.recycle()
                }
                bitmapWidth = result.width.toFloat()
                bitmapHeight = result.height.toFloat()
                cropImage(
                    firstImageWidth.roundToInt(),
                    firstImageHeight.roundToInt(),
                    result,
                    galleryImage
                )
            }
        }
    }

    /**
     * Cuts bitmap down to originalWidth x originalHeight around its center and stores the result
     * in galleryImage.bitmap. One side must already equal the frame exactly, compared as floats.
     * The method then compares aspect ratios, scales up when the other side is too short, and
     * takes a centered window. If neither side matches it throws, and execute records the image as
     * invalid.
     */
    private fun cropImage(
        originalWidth: Int,
        originalHeight: Int,
        bitmap: Bitmap,
        galleryImage: GalleryImage
    ) {
        var crop = originalWidth
        var cropHeight = originalHeight

        // Width over height of the frame, compared below with that of the bitmap; the larger ratio
        // tells whether the bitmap is too tall or too wide for the frame.
        val originalAspectRatio = crop.toFloat() / cropHeight

        val newAspectRatio = bitmap.width.toFloat() / bitmap.height

        if (crop.toFloat() == bitmap.width.toFloat()) {
            //the width matches, so crop the top and bottom
            if (originalAspectRatio > newAspectRatio) {
                // When the bitmap is shorter than the frame, it is scaled up until its height
                // equals cropHeight, and the wider result is then cropped around the center.
                if (bitmap.height < cropHeight) {
                    val scale = cropHeight / bitmap.height.toFloat()
                    val matrix = Matrix()
                    matrix.postScale(scale, scale)
                    val scaledBitmap =
                        Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )

                    val cropX: Int
                    // If the scaled width does not exceed the frame width, the window spans the
                    // whole width and crop shrinks to it, keeping the subset inside the bitmap;
                    // the result can then be narrower than the frame.
                    if (scaledBitmap.width <= crop) {
                        crop = scaledBitmap.width
                        cropX = 0
                    } else {
                        cropX = scaledBitmap.width / 2 - crop / 2
                    }

                    var cropY = 0
                    // In the same way, cropHeight shrinks to the scaled height when the scaled
                    // height is no taller, and otherwise the window is vertically centered.
                    if (scaledBitmap.height <= cropHeight) {
                        cropHeight = scaledBitmap.height
                    } else {
                        cropY = scaledBitmap.height / 2 - cropHeight / 2
                    }
                    val finalBitmap =
                        Bitmap.createBitmap(
                            scaledBitmap,
                            cropX,
                            cropY,
                            crop,
                            cropHeight,
                            Matrix(),
                            true
                        )
                    // This assignment hands the result over: execute later encodes and saves
                    // galleryImage.bitmap.
                    galleryImage.bitmap = finalBitmap
                    // Intermediates are recycled unless createBitmap returned the same object,
                    // since that object is now the stored result.
                    if (scaledBitmap != finalBitmap) {
                        scaledBitmap.recycle()
                    }
                    if (bitmap != finalBitmap) {
                        bitmap.recycle()
                    }
                } else {
                    // The bitmap is at least as tall as the frame, so the full width and the
                    // middle cropHeight rows are kept; for example, with height 1440 and
                    // cropHeight 540 the window starts at row 450.
                    val finalBitmap =
                        Bitmap.createBitmap(
                            bitmap,
                            0,
                            bitmap.height / 2 - cropHeight / 2,
                            bitmap.width,
                            cropHeight,
                            Matrix(),
                            true
                        )
                    galleryImage.bitmap = finalBitmap
                    if (bitmap != finalBitmap) {
                        bitmap.recycle()
                    }
                }
            } else if (originalAspectRatio < newAspectRatio) {
                // Example: frame 1080x1920 and bitmap 1080x1440 (ratio 0.5625 < 0.75). Scaling by
                // 1920/1440 gives 1440x1920, cropX = 720 - 540 = 180, and the height already
                // equals cropHeight, so the window is 1080x1920 from (180, 0).
                if (bitmap.height < cropHeight) {
                    val scale = cropHeight / bitmap.height.toFloat()
                    val matrix = Matrix()
                    matrix.postScale(scale, scale)
                    val scaledBitmap =
                        Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )

                    val cropX: Int
                    if (scaledBitmap.width <= crop) {
                        crop = scaledBitmap.width
                        cropX = 0
                    } else {
                        cropX = scaledBitmap.width / 2 - crop / 2
                    }

                    var cropY = 0
                    if (scaledBitmap.height <= cropHeight) {
                        cropHeight = scaledBitmap.height
                    } else {
                        cropY = scaledBitmap.height / 2 - cropHeight / 2
                    }
                    val finalBitmap =
                        Bitmap.createBitmap(
                            scaledBitmap,
                            cropX,
                            cropY,
                            crop,
                            cropHeight,
                            Matrix(),
                            true
                        )
                    galleryImage.bitmap = finalBitmap
                    if (scaledBitmap != finalBitmap) {
                        scaledBitmap.recycle()
                    }
                    if (bitmap != finalBitmap) {
                        bitmap.recycle()
                    }
                } else {
                    val finalBitmap =
                        Bitmap.createBitmap(
                            bitmap,
                            0,
                            bitmap.height / 2 - cropHeight / 2,
                            bitmap.width,
                            cropHeight,
                            Matrix(),
                            true
                        )
                    galleryImage.bitmap = finalBitmap
                    if (bitmap != finalBitmap) {
                        bitmap.recycle()
                    }
                }
            } else {
                //the bitmap will exactly match the ratio
                galleryImage.bitmap = bitmap
            }
        } else if (cropHeight.toFloat() == bitmap.height.toFloat()) {
            //the height matches, so crop the left & right side

            if (originalAspectRatio > newAspectRatio) {
                // Example: frame 960x1920 and bitmap 720x1920 (ratio 0.5 > 0.375). Scaling by
                // 960/720 gives 960x2560; the width fills crop, so cropX is 0, and cropY = 1280 -
                // 960 = 320.
                if (bitmap.width < crop) {
                    val scale = crop / bitmap.width.toFloat()
                    val matrix = Matrix()
                    matrix.postScale(scale, scale)
                    val scaledBitmap =
                        Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )

                    val cropX: Int
                    if (scaledBitmap.width <= crop) {
                        crop = scaledBitmap.width
                        cropX = 0
                    } else {
                        cropX = scaledBitmap.width / 2 - crop / 2
                    }

                    var cropY = 0
                    if (scaledBitmap.height <= cropHeight) {
                        cropHeight = scaledBitmap.height
                    } else {
                        cropY = scaledBitmap.height / 2 - cropHeight / 2
                    }
                    val finalBitmap =
                        Bitmap.createBitmap(
                            scaledBitmap,
                            cropX,
                            cropY,
                            crop,
                            cropHeight,
                            Matrix(),
                            true
                        )
                    galleryImage.bitmap = finalBitmap
                    if (scaledBitmap != finalBitmap) {
                        scaledBitmap.recycle()
                    }
                    if (bitmap != finalBitmap) {
                        bitmap.recycle()
                    }
                } else {
                    // The bitmap is at least as wide as the frame, so the full height and the
                    // middle crop columns are kept, starting at width/2 - crop/2.
                    val finalBitmap =
                        Bitmap.createBitmap(
                            bitmap,
                            bitmap.width / 2 - crop / 2,
                            0,
                            crop,
                            bitmap.height,
                            Matrix(),
                            true
                        )
                    galleryImage.bitmap = finalBitmap
                    if (bitmap != finalBitmap) {
                        bitmap.recycle()
                    }
                }
            } else if (originalAspectRatio < newAspectRatio) {
                // Here too, a bitmap narrower than crop is scaled up until its width reaches crop
                // and is then windowed around the center.
                if (bitmap.width < crop) {
                    val scale = crop / bitmap.width.toFloat()
                    val matrix = Matrix()
                    matrix.postScale(scale, scale)
                    val scaledBitmap =
                        Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )

                    val cropX: Int
                    if (scaledBitmap.width <= crop) {
                        crop = scaledBitmap.width
                        cropX = 0
                    } else {
                        cropX = scaledBitmap.width / 2 - crop / 2
                    }

                    var cropY = 0
                    if (scaledBitmap.height <= cropHeight) {
                        cropHeight = scaledBitmap.height
                    } else {
                        cropY = scaledBitmap.height / 2 - cropHeight / 2
                    }
                    val finalBitmap =
                        Bitmap.createBitmap(
                            scaledBitmap,
                            cropX,
                            cropY,
                            crop,
                            cropHeight,
                            Matrix(),
                            true
                        )
                    galleryImage.bitmap = finalBitmap
                    if (scaledBitmap != finalBitmap) {
                        scaledBitmap.recycle()
                    }
                    if (bitmap != finalBitmap) {
                        bitmap.recycle()
                    }
                } else {
                    val finalBitmap =
                        Bitmap.createBitmap(
                            bitmap,
                            bitmap.width / 2 - crop / 2,
                            0,
                            crop,
                            bitmap.height,
                            Matrix(),
                            true
                        )
                    galleryImage.bitmap = finalBitmap
                    if (bitmap != finalBitmap) {
                        bitmap.recycle()
                    }
                }
            } else {
                //the bitmap will exactly match the ratio
                galleryImage.bitmap = bitmap
            }
        } else {
            //neither side matches the first image
            throw Exception("Handle Image Error")
        }
    }


    //to find correct image size to avoid out of memory
    private fun getInSampleSize(
        outWidth: Float,
        outHeight: Float,
        requestedWidth: Float,
        requestedHeight: Float
    ): Int {
        // Returns 1 unless the image exceeds the request in either dimension. In that case the
        // factor doubles while both half sides, divided by the factor, stay at or above the
        // request. Example: for 4000x3000 with a request of 1000x700, the halves are 2000 and
        // 1500; the factor goes 1 to 2 (2000 >= 1000, 1500 >= 700), then to 4 (1000 >= 1000, 750
        // >= 700), and stops at 4 (375 < 700), so the decode is about 1000x750.
        var inSampleSize = 1
        var height = outHeight
        var width = outWidth

        if (height > requestedHeight || width > requestedWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= requestedHeight
                && halfWidth / inSampleSize >= requestedWidth
            ) {
                // BitmapFactory works with powers of two for inSampleSize, so doubling keeps the
                // value one that the decoder applies as given.
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
