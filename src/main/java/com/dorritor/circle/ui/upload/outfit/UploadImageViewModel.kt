/*
 * Prepares a local or downloaded image and uploads it through the detect-item repository,
 * publishing progress, errors and the detection response on three BehaviorSubjects. Work starts
 * when updateProcessObserver is subscribed: it downloads first when isDownload is set, then
 * compresses, measures and, if needed, shrinks the image into the draft directory before upload.
 * The closet entry points compress the file and go through startUploadImage, which writes to the
 * cache directory and uploads with gender 2 and the closet flag. uploadImage chains the upload
 * with item detection unless the closet flag is set. Subscriptions are held in disposable and
 * pendingDisposables so that cancelUpload can stop them, and imagePath, pixelCount and
 * sourceImageFileName are mutable state shared across these steps.
 */
package com.dorritor.circle.ui.upload.outfit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.DetectItemRepository
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.datasource.DetectItemDataSource
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import extension.applySchedulers
import io.reactivex.subjects.SingleSubject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.bumptech.glide.request.RequestOptions
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

/**
 * isDownload picks the download-then-upload path in updateProcessObserver, and galleryImage has
 * its absoluteFilePath replaced by the saved draft copy on the process path.
 */
class UploadImageViewModel(
        private var imagePath: String,
        private val detectItemRepository: DetectItemDataSource,
        private val localRepository: LocalDataSource,
        private val isDownload: Boolean,
        private val galleryImage: GalleryImage
) {

    /**
     * Supplies a new DetectItemRepository and defaults to no download and a GalleryImage(-1, "")
     * placeholder.
     */
    constructor(
            imagePath: String,
            localRepository: LocalDataSource,
            isDownload: Boolean = false,
            galleryImage: GalleryImage = GalleryImage(-1, "")) :
    this(
            imagePath,
            DetectItemRepository(),
            localRepository,
            isDownload,
            galleryImage)

    /**
     * Being BehaviorSubjects, the response, error and progress streams replay their latest value
     * to late subscribers.
     */
    private val responseSubject = BehaviorSubject.create<DetectItemResponse>()
    private val errorSubject = BehaviorSubject.create<Throwable>()
    private var filePath = ""
    /**
     * Set after each successful upload, and falls back to an empty string when the response
     * carries no name.
     */
    var sourceImageFileName = ""
    private val progressSubject = BehaviorSubject.create<Int>()
    /**
     * Holds only the most recent uploadImage subscription, because each call overwrites it.
     */
    private var disposable: Disposable? = null
    private val pendingDisposables = CompositeDisposable()

    /**
     * First holds width times height from a bounds-only decode, then the size of the decoded
     * bitmap, so the second size check sees the resized image.
     */
    private var pixelCount = 0L

    /**
     * The repository chain feeds a SingleSubject so callers get their own Single; once
     * cancelUpload disposes the chain, that Single emits nothing.
     */
    private fun uploadImage(
            file: File, gender: Int, isClosetFeature: Boolean): Single<DetectItemResponse> {
        val result = SingleSubject.create<DetectItemResponse>()
        disposable = detectItemRepository
                .uploadImage(file, gender, progressSubject)
                .flatMap { response ->
                    when {
                        // Closet uploads skip item detection and only keep the uploaded file name.
                        isClosetFeature -> Single.create<DetectItemResponse> {
                            it.onSuccess(DetectItemResponse(
                                    response.sourceImageFileName, null, null, ArrayList(), null))
                        }
                        // The detect call runs only when the upload returned a name, and a missing
                        // name ends in the error branch below.
                        response.sourceImageFileName != null ->
                            detectItemRepository.getDetectItem(response.sourceImageFileName!!)
                        else -> Single.create<DetectItemResponse> {
                            it.onError(Throwable("sourceImageFileName is null"))
                        }
                    }
                }
                .applySchedulers()
                .subscribe({ r ->
                    if (r == null) result.onError(Throwable("TypeFileException")) else result.onSuccess(r)
                }, { t ->
                    result.onError(t)
                })
        return result
    }

    private fun compressFile(type: Int, options: RequestOptions, file: File)
            = localRepository.compress(options, type, file)

    private fun compressToDraftFile(type: Int, options: RequestOptions, file: File)
            = localRepository.compressToDraft(options, type, file)

    /**
     * Converts a Bitmap to a JPEG byte array for saving to cache/draft.
     *
     * @param bitmap The bitmap to convert.
     * @param quality JPEG compression quality (0-100).
     * @return JPEG byte array.
     */
    private fun bitmapToJpegBytes(bitmap: Bitmap, quality: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        return stream.toByteArray()
    }

    /**
     * Saves a Bitmap to cache directory as JPEG.
     *
     * @param bitmap The bitmap to save.
     * @param quality JPEG compression quality.
     * @return Single emitting the saved cache File.
     */
    private fun saveBitmapToCacheDir(bitmap: Bitmap, quality: Int) =
        localRepository.saveFileToCacheDir(bitmapToJpegBytes(bitmap, quality))

    /**
     * Saves a Bitmap to draft directory as JPEG.
     *
     * @param bitmap The bitmap to save.
     * @param quality JPEG compression quality.
     * @return Single emitting the saved draft File.
     */
    private fun saveBitmapToDraftDir(bitmap: Bitmap, quality: Int) =
        localRepository.saveFileToDraftDir(bitmapToJpegBytes(bitmap, quality))

    /**
     * Checks if an image needs compression based on FileSize > 10MB OR PixelCount > 40,000,000.
     */
    private fun isImageTooLarge(file: File, pixels: Long): Boolean {
        // The limits are 10 * 1024 * 1000 = 10,240,000 bytes or 40,000,000 pixels; for example, a
        // 6000x4000 image (24,000,000 pixels) of 12,000,000 bytes counts as too large on file size
        // alone.
        return file.length() > 10 * 1024 * 1000L || pixels > 40_000_000L
    }

    /**
     * Every process-path upload is first compressed at 75 with default options, before its size is
     * measured.
     */
    private fun uploadProcessImage() {
        val options = RequestOptions()
        localRepository
                .compress(options, 75, File(imagePath))
                .applySchedulers()
                .subscribe({ file ->
                    startUploadProcessImage(file)
                }, {
                    // The original cause is passed on to subscribers.
                    errorSubject.onNext(it)
                }).also { pendingDisposables.add(it) }
    }

    private fun downLoadProcessImage() {
        localRepository
                .downloadImage(imagePath)
                .applySchedulers()
                .doOnSubscribe { progressSubject.onNext(0) }
                .subscribe({
                    // The downloaded local path replaces imagePath, so uploadProcessImage reads
                    // the downloaded file.
                    imagePath = it
                    uploadProcessImage()
                }, { errorSubject.onNext(it) }).also { pendingDisposables.add(it) }
    }

    private fun startUploadImage(file: File, gender: Int, closetFeature: Boolean) {
        progressSubject.onNext(0)

        val options = BitmapFactory.Options()
        // inJustDecodeBounds fills only outWidth and outHeight and does not load the pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        pixelCount = (options.outWidth * options.outHeight).toLong()
        
        if (isImageTooLarge(file, pixelCount)) {
            val newOptionsRequest = RequestOptions().apply {
                // Resizing to 1600 applies only past the pixel limit: 8000x6000 = 48,000,000 sets
                // the override, while a file that is too large only by bytes is reloaded at its
                // full size.
                if (pixelCount > 40_000_000L) {
                    override(1600)
                }
            }
            
            val finalFilePathSingle = localRepository.getImageBitmap(newOptionsRequest, file.absolutePath)
                .observeOn(Schedulers.io())
                .flatMap { bitmap ->
                    pixelCount = (bitmap.width * bitmap.height).toLong()
                    // Re-encodes at quality 100 into the cache directory, and the result is
                    // checked again below.
                    saveBitmapToCacheDir(bitmap, 100)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { fileFromBitmap ->
                    if (fileFromBitmap.length() > 10 * 1024 * 1000L || pixelCount > 40_000_000L) {
                        compressFile(70, newOptionsRequest, fileFromBitmap)
                    } else {
                        Single.just(fileFromBitmap)
                    }
                }
                
            finalFilePathSingle
                .subscribe({ compressedFile ->
                    upload(compressedFile, gender, closetFeature)
                }, { t ->
                    errorSubject.onNext(t)
                }).also { pendingDisposables.add(it) }
        } else {
            upload(file, gender, closetFeature)
        }
    }

    /**
     * Matches startUploadImage but saves into the draft directory, records the saved path on
     * galleryImage and uploads with the defaults of upload, gender 1 and no closet flag.
     */
    private fun startUploadProcessImage(file: File) {
        progressSubject.onNext(0)

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        pixelCount = (options.outWidth * options.outHeight).toLong()

        if (isImageTooLarge(file, pixelCount)) {
            val newOptionsRequest = RequestOptions().apply {
                if (pixelCount > 40_000_000L) {
                    override(1600)
                }
            }

            val finalFilePathSingle = localRepository.getImageBitmap(newOptionsRequest, file.absolutePath)
                .observeOn(Schedulers.io())
                .flatMap { bitmap ->
                    pixelCount = (bitmap.width * bitmap.height).toLong()
                    saveBitmapToDraftDir(bitmap, 100)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { fileFromBitmap ->
                    if (fileFromBitmap.length() > 10 * 1024 * 1000L || pixelCount > 40_000_000L) {
                        compressToDraftFile(70, newOptionsRequest, fileFromBitmap)
                    } else {
                        Single.just(fileFromBitmap)
                    }
                }

            finalFilePathSingle
                .subscribe({ compressedFile ->
                    galleryImage.absoluteFilePath = compressedFile.absolutePath
                    upload(compressedFile)
                }, { t ->
                    errorSubject.onNext(t)
                }).also { pendingDisposables.add(it) }
        } else {
            // Images within the limits are still re-encoded at quality 75 into the draft
            // directory.
            val option = RequestOptions()
            val filePathSingle: Single<File> = localRepository
                .getImageBitmap(option, file.absolutePath)
                .observeOn(Schedulers.io())
                .flatMap { resource ->
                    val bytes = ByteArrayOutputStream()
                    val type: LocalRepository.ImageType
                    val format: Bitmap.CompressFormat
                    // A path that contains the PNG type value, ignoring case, keeps the PNG
                    // format, and any other path is saved as JPEG.
                    if (file.absolutePath.lowercase(Locale.getDefault()).contains(LocalRepository.ImageType.PNG.value)) {
                        type = LocalRepository.ImageType.PNG
                        format = Bitmap.CompressFormat.PNG
                    } else {
                        type = LocalRepository.ImageType.JPEG
                        format = Bitmap.CompressFormat.JPEG
                    }
                    resource.compress(format, 75, bytes)
                    localRepository.saveFileToDraftDir(bytes.toByteArray(), type.value)
                }
                .observeOn(AndroidSchedulers.mainThread())

            // galleryImage receives the draft copy's path, while the upload is given the input
            // file.
            filePathSingle.subscribe({ compressedFile ->
                galleryImage.absoluteFilePath = compressedFile.absolutePath
                upload(file)
            }, { t -> errorSubject.onNext(t) }).also { pendingDisposables.add(it) }
        }
    }

    /**
     * On success, progress jumps to 100 before the name is stored and the response is emitted, so
     * progress observers see completion first.
     */
    private fun upload(file: File, gender: Int = 1, closetFeature: Boolean = false) {
        filePath = file.absolutePath
        uploadImage(file, gender, closetFeature)
                .subscribe({
                    progressSubject.onNext(100)
                    sourceImageFileName = it.sourceImageFileName ?: ""
                    responseSubject.onNext(it)
                }, {
                    errorSubject.onNext(it)
                })
    }

    /**
     * Closet feature crop upload: saves the cropped bitmap to the cache directory,
     * compresses the cache file and starts the upload.
     *
     * @param bitmap The cropped bitmap.
     */
    fun uploadMyClosetCropImage(bitmap: Bitmap) {
        // The cropped bitmap is saved to the cache directory at quality 100, compressed at 75, and
        // then follows the closet path with gender 2.
        saveBitmapToCacheDir(bitmap, 100)
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cacheFile ->
                val options = RequestOptions()
                localRepository.compress(options, 75, cacheFile)
                    .applySchedulers()
                    .map { f -> startUploadImage(f, 2, true) }
                    .subscribe({ /* IGNORE */ }, {
                        errorSubject.onNext(it)
                    }).also { pendingDisposables.add(it) }
            }, {errorSubject.onNext(it)}).also { pendingDisposables.add(it) }
    }

    /**
     * The closet path for the file at imagePath has no download step, even when isDownload is set.
     */
    fun uploadMyClosetImage() {
        val options = RequestOptions()
        localRepository
                .compress(options, 75, File(imagePath))
                .applySchedulers()
                .map { f -> startUploadImage(f, 2, true) }
                .subscribe({ /* IGNORE */ }, {
                    errorSubject.onNext(it)
                }).also { pendingDisposables.add(it) }
    }

    fun cancelUpload() {
        disposable?.dispose()
        // clear() disposes the tracked work but leaves the composite usable, so later uploads can
        // still add to it.
        pendingDisposables.clear()
    }

    /**
     * Callers receive the subject itself, not a read-only view of it.
     */
    fun getErrorSubject(): BehaviorSubject<Throwable> {
        return errorSubject
    }

    fun getResponseSubject(): BehaviorSubject<DetectItemResponse> {
        return responseSubject
    }

    fun updateProcessObserver(): Observable<Int> {
        // The pipeline starts in doOnSubscribe, so each new subscription starts it again;
        // distinctUntilChanged drops the second 0 when the download emits 0 and
        // startUploadProcessImage emits 0 again.
        return progressSubject.distinctUntilChanged().doOnSubscribe {
            if (isDownload) {
                downLoadProcessImage()
            } else {
                uploadProcessImage()
            }
        }
    }

    companion object

}
