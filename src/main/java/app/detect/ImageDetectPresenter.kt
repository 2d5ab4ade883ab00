/*
 * Turns an image path into a detection result in several steps. Subscribing to observeProgress
 * starts the work: the image is optionally downloaded first, then compressed. If the file is over
 * 10,240,000 bytes or 40,000,000 pixels, it is decoded at a smaller size and compressed again. The
 * file is then uploaded through the detect repository, and the items found for it are fetched.
 * Progress, the deduplicated result and any failure each go out on their own BehaviorSubject. The
 * steps share mutable state (imagePath, pixelCount, uploadDisposable and
 * galleryImage.absoluteFilePath), so they are chained through subscribe callbacks rather than run
 * side by side.
 */
package app.detect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.extensions.singleIoToMain
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.DetectItemRepository
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.datasource.DetectItemDataSource
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import com.bumptech.glide.request.RequestOptions

class ImageDetectPresenter(
    private var imagePath: String,
    private val detectItemRepository: DetectItemDataSource,
    private val localRepository: LocalDataSource,
    private val preferDownload: Boolean,
    private val galleryImage: GalleryImage
){

    /**
     * Builds its own DetectItemRepository, so callers only supply the local data source and the
     * image.
     */
    constructor(
        imagePath: String,
        localRepository: LocalDataSource,
        preferDownload: Boolean = false,
        galleryImage: GalleryImage = GalleryImage(-1, "")
    ) : this(
        imagePath = imagePath,
        detectItemRepository = DetectItemRepository(),
        localRepository = localRepository,
        preferDownload = preferDownload,
        galleryImage = galleryImage
    )

    /**
     * Holds only the most recent upload chain, which cancelDetect disposes; an earlier chain that
     * was overwritten can no longer be cancelled from here.
     */
    private var uploadDisposable: Disposable? = null
    /**
     * A BehaviorSubject replays the last result and error to subscribers that arrive after the
     * work has finished.
     */
    val resultSubject: BehaviorSubject<DetectItemResponse> = BehaviorSubject.create()
    /**
     * Goes to 0 when a file is checked for upload and to 100 once a response is handled;
     * uploadImage receives this subject so it can push the values in between.
     */
    private val progressSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()
    private var uploadedPath: String = ""
    private var sourceImageFileName: String = ""
    /**
     * Shared by the size checks: first set from the file's header bounds, then replaced with the
     * decoded bitmap's dimensions so that needsCompression judges the resized image.
     */
    private var pixelCount: Long = 0L

    /**
     * Uploads with scale 2 and skipFetch true, so the result carries only the stored file name and
     * an empty object list; map is used here only to start the upload.
     */
    fun compressAndPrepare() {
        localRepository.compress(RequestOptions(), 75, File(imagePath))
            .singleIoToMain()
            .map { file ->
                uploadScaledFile(file, 2, true)
            }.subscribe(
                {},
                { error ->
                    errorSubject.onNext(error)
                }
            )
    }

    /**
     * doOnSubscribe runs once per subscriber, so every new subscription starts another download or
     * compression run.
     */
    fun observeProgress(): Observable<Int> {
        return progressSubject
            .distinctUntilChanged()
            .doOnSubscribe {
                if (preferDownload) {
                    downloadImage()
                } else {
                    compressSourceForUpload()
                }
            }
    }

    fun cancelDetect() {
        uploadDisposable?.dispose()
    }

    /**
     * Writes the bitmap as quality-100 JPEG into the cache directory off the main thread, then
     * follows the same scale-2, no-fetch path as compressAndPrepare.
     */
    fun saveBitmap(bitmap: Bitmap) {
        Single.defer { saveBitmapToCache(bitmap, 100) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { file -> compressAndUpload(file) },
                { error ->
                    errorSubject.onNext(error)
                }
            )
    }

    /**
     * Entered after compressSourceForUpload. Within the limits, the original file is uploaded and
     * a re-encoded copy goes to the draft directory for the gallery image. Over the limits, the
     * image is decoded smaller, saved as a draft and uploaded from there.
     */
    private fun uploadOrDraftFile(file: File) {
        progressSubject.onNext(0)
        // inJustDecodeBounds reads only the width and height from the header without allocating
        // pixels; for example, 4000 by 3000 gives pixelCount 12,000,000.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        pixelCount = (options.outWidth * options.outHeight).toLong()
        if (!needsCompression(file, pixelCount)) {
            // Keep a draft copy in the source format for the gallery image, then upload the original file
            localRepository.getImageBitmap(RequestOptions(), file.absolutePath)
                .observeOn(Schedulers.io())
                .flatMap { resource ->
                    val stream = ByteArrayOutputStream()
                    var imageType = LocalRepository.ImageType.JPEG.value
                    val lowerPath = file.absolutePath.lowercase(Locale.ROOT)
                    // The PNG value is searched for anywhere in the lowercased path, not only in
                    // the extension; every other file becomes JPEG.
                    val format = if (lowerPath.contains(LocalRepository.ImageType.PNG.value)) {
                        imageType = LocalRepository.ImageType.PNG.value
                        Bitmap.CompressFormat.PNG
                    } else {
                        Bitmap.CompressFormat.JPEG
                    }
                    resource.compress(format, 75, stream)
                    localRepository.saveFileToDraftDir(stream.toByteArray(), imageType)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { draftFile ->
                        galleryImage.absoluteFilePath = draftFile.absolutePath
                        // Uploads the original file rather than the draft, with the default scale
                        // 1 and a fetch of detected items.
                        uploadFile(file)
                    },
                    { error ->
                        errorSubject.onNext(error)
                    }
                )
            return
        }

        val glideOptions = RequestOptions()
        // Above the pixel limit, override(1600) is set on the options before decoding; smaller images
        // decode with defaults.
        if (pixelCount > 40_000_000L) {
            glideOptions.override(1600)
        }
        localRepository.getImageBitmap(glideOptions, file.absolutePath)
            .observeOn(Schedulers.io())
            .flatMap { bitmap ->
                pixelCount = (bitmap.width * bitmap.height).toLong()
                saveBitmapToDraft(bitmap, 100)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { savedFile -> compressToDraftIfNeeded(glideOptions, savedFile) }
            .subscribe(
                { finalFile ->
                    galleryImage.absoluteFilePath = finalFile.absolutePath
                    uploadFile(finalFile)
                },
                { error ->
                    errorSubject.onNext(error)
                }
            )
    }

    /**
     * The first compression pass at quality 75. When it fails, a new Throwable without a message
     * is sent instead of the compression error.
     */
    private fun compressSourceForUpload() {
        localRepository.compress(RequestOptions(), 75, File(imagePath))
            .singleIoToMain()
            .subscribe(
                { outputFile -> uploadOrDraftFile(outputFile) },
                { errorSubject.onNext(Throwable()) }
            )
    }

    private fun saveBitmapToCache(bitmap: Bitmap, quality: Int): Single<File> {
        return localRepository.saveFileToCacheDir(
            bitmap.toJpegBytes(quality)
        )
    }

    private fun saveBitmapToDraft(bitmap: Bitmap, quality: Int): Single<File> {
        return localRepository.saveFileToDraftDir(
            bitmap.toJpegBytes(quality)
        )
    }

    /**
     * Same steps as compressAndPrepare, applied to a bitmap that saveBitmap has already cached.
     */
    private fun compressAndUpload(file: File) {
        localRepository.compress(RequestOptions(), 75, file)
            .singleIoToMain()
            .map { outputFile -> uploadScaledFile(outputFile, 2, true) }
            .subscribe(
                {},
                { error ->
                    errorSubject.onNext(Throwable())
                }
            )
    }

    /**
     * Works like the large-image branch of uploadOrDraftFile but writes to the cache directory and
     * leaves galleryImage alone. The caller's scale and skipFetch are passed through to the
     * upload.
     */
    private fun uploadScaledFile(file: File, scale: Int, skipFetch: Boolean) {
        progressSubject.onNext(0)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        pixelCount = (options.outWidth * options.outHeight).toLong()
        if (!needsCompression(file, pixelCount)) {
            uploadFile(file, scale, skipFetch)
            return
        }

        val glideOptions = RequestOptions()
        if (pixelCount > 40_000_000L) {
            glideOptions.override(1600)
        }
        localRepository.getImageBitmap(glideOptions, file.absolutePath)
            .observeOn(Schedulers.io())
            .flatMap { bitmap ->
                pixelCount = (bitmap.width * bitmap.height).toLong()
                saveBitmapToCache(bitmap, 100)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { resizedFile ->
                compressIfNeeded(glideOptions, resizedFile)
            }
            .subscribe(
                { compressedFile -> uploadFile(compressedFile, scale, skipFetch) },
                { error -> errorSubject.onNext(error) }
            )
    }

    private fun needsCompression(file: File, pixels: Long): Boolean {
        // Either limit is enough: a 9 MB file with 50,000,000 pixels still needs compression.
        return file.length() > 10_240_000L || pixels > 40_000_000L
    }

    private fun compressIfNeeded(
        glideOptions: RequestOptions,
        file: File
    ): Single<File> {
        // Uses the shared pixelCount from the last decode, not the dimensions read from this file.
        return if (needsCompression(file, pixelCount)) {
            compressFile(70, glideOptions, file)
        } else {
            Single.just(file)
        }
    }

    private fun compressToDraftIfNeeded(
        glideOptions: RequestOptions,
        file: File
    ): Single<File> {
        return if (needsCompression(file, pixelCount)) {
            compressToDraftFile(70, glideOptions, file)
        } else {
            Single.just(file)
        }
    }

    private fun compressFile(
        quality: Int,
        glideOptions: RequestOptions,
        file: File
    ): Single<File> {
        return localRepository.compress(
            options = glideOptions,
            quality = quality,
            file = file
        )
    }

    private fun compressToDraftFile(
        quality: Int,
        glideOptions: RequestOptions,
        file: File
    ): Single<File> {
        return localRepository.compressToDraft(
            options = glideOptions,
            quality = quality,
            file = file
        )
    }

    private fun uploadFile(file: File, scale: Int = 1, skipFetch: Boolean = false) {
        // The uploaded path is recorded before the request starts, even if the request later
        // fails.
        uploadedPath = file.absolutePath
        requestDetect(file, scale, skipFetch)
            .subscribe(
                { response -> handleDetectResponse(response) },
                { error ->
                    errorSubject.onNext(error)
                }
            )
    }

    /**
     * Connects the repository chain to a SingleSubject. The returned Single completes when that
     * chain does, and it is stopped only through uploadDisposable, not by disposing the caller's
     * subscription.
     */
    private fun requestDetect(
        file: File,
        scale: Int,
        skipFetch: Boolean
    ): Single<DetectItemResponse> {
        val result = SingleSubject.create<DetectItemResponse>()
        uploadDisposable = detectItemRepository.uploadImage(
            file,
            scale,
            progressSubject
        )
            .flatMap { response ->
                when {
                    // When skipFetch is set, no second request is made; a response is built from
                    // the uploaded file name alone, with nulls and an empty object list.
                    skipFetch -> Single.create<DetectItemResponse> { emitter ->
                        emitter.onSuccess(
                            DetectItemResponse(
                                response.sourceImageFileName,
                                null,
                                null,
                                arrayListOf(),
                                null
                            )
                        )
                    }
                    // Without a file name there is nothing to fetch, so the chain fails here.
                    response.sourceImageFileName == null -> Single.create<DetectItemResponse> { emitter ->
                        emitter.onError(Throwable("sourceImageFileName is null"))
                    }
                    else -> detectItemRepository.getDetectItem(response.sourceImageFileName!!)
                }
            }
            .singleIoToMain()
            .subscribe(
                { response ->
                    if (response == null) {
                        // A null response becomes an error instead of a success.
                        result.onError(Throwable("TypeFileException"))
                    } else {
                        result.onSuccess(response)
                    }
                },
                { error ->
                    result.onError(error)
                }
            )
        return result
    }

    /**
     * Sends progress 100 and stores the file name, or an empty string when it is missing. Objects
     * with an equal box are reduced to the first one, so boxes A, A, B give two objects.
     */
    private fun handleDetectResponse(response: DetectItemResponse) {
        progressSubject.onNext(100)
        sourceImageFileName = response.sourceImageFileName ?: ""
        val dedupedObjects = response.resultObjects
            .distinctBy { it.box }
        resultSubject.onNext(response.copy(resultObjects = dedupedObjects.toMutableList()))
    }

    /**
     * Always encodes as JPEG, whatever the source format was.
     */
    private fun Bitmap.toJpegBytes(quality: Int): ByteArray {
        return ByteArrayOutputStream().also {
            compress(Bitmap.CompressFormat.JPEG, quality, it)
        }.toByteArray()
    }

    /**
     * doFinally runs after the success callback has set imagePath, so compression uses the
     * downloaded path. If the download fails, the error is dropped and the original imagePath is
     * compressed instead.
     */
    private fun downloadImage() {
        localRepository.downloadImage(imagePath)
            .singleIoToMain()
            .doOnSubscribe { progressSubject.onNext(0) }
            .doFinally { compressSourceForUpload() }
            .subscribe(
                { newPath -> imagePath = newPath },
                { /* ignore */ }
            )
    }

    companion object
}
