/*
 * Runs an image search for the photo at imagePath and publishes the outcome through subjects that
 * a screen observes. Subscribing to observeProgress starts the pipeline. It first compresses the
 * image, then re-encodes it if it is still over the size or pixel limit. Next it uploads it
 * through the search data source and, if any detection has similar items, requests an outfit for
 * those detections. The items, outfit response, empty outcomes, errors and progress each go to
 * their own subject, and cancelSearch disposes the upload subscription.
 */
package com.dorritor.circle.ui.veldenix.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.ItemSearch
import com.dorritor.circle.data.model.ItemSearchResult
import com.dorritor.circle.data.source.SearchRepository
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.datasource.SearchDataSource
import com.dorritor.circle.data.source.remote.request.DetectionInformationVeldeNix
import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import com.dorritor.circle.data.source.remote.request.SimilarItemsVeldeNix
import com.dorritor.circle.data.source.remote.response.ItemSearchResponse
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import io.ValueSubject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import java.io.ByteArrayOutputStream
import java.io.File
import util.PreferenceUtils
import util.RxUtils
import v3.ImageRequestOptions

/**
 * The gender given here decides the tag filter sent with every search; Gender.ALL sends none.
 */
class ProcessingImageViewModel(
    private val imagePath: String,
    private val gender: Gender,
    private val searchRepository: SearchDataSource,
    private val localRepository: LocalDataSource
) {
    /**
     * Overwritten by each call to searchByImageFile, so it only ever refers to the latest upload.
     */
    private var searchDisposable: Disposable? = null

    val itemsSubject: ValueSubject<List<ItemSearch>> = ValueSubject.create()
    val errorSubject: ValueSubject<Throwable> = ValueSubject.create()
    val noResultSubject: ValueSubject<Boolean> = ValueSubject.create()
    val noItemsSubject: ValueSubject<Boolean> = ValueSubject.create()
    /**
     * As a SingleSubject it keeps only the first success or error; any later outfit result or
     * error is ignored.
     */
    val responseSubject: SingleSubject<OutfitVeldeNixResponse> = SingleSubject.create()
    private val progressSubject: ValueSubject<Int> = ValueSubject.create()
    /**
     * Read from the file that is actually uploaded, so after a downscale these hold the smaller
     * size, not the original photo's.
     */
    var imageWidth = 0
        private set
    var imageHeight = 0
        private set

    /**
     * Set from the file bounds, then replaced by the decoded bitmap size when the image is
     * re-encoded.
     */
    private var pixelCount: Long = 0

    /**
     * The byte limit is 10 * 1024 * 1000 = 10,240,000 bytes; a 6000 x 7000 photo has 42,000,000
     * pixels and is too large even if its file is small.
     */
    private fun isImageTooLarge(file: File, pixels: Long): Boolean =
        file.length() > 10 * 1024 * 1000 || pixels > 40_000_000

    private fun saveBitmapToDraft(bitmap: Bitmap, quality: Int) =
        localRepository.saveFileToDraftDir(compressBitmap(bitmap, quality))

    private fun runImageSearch(file: File, genderFilter: String?, page: Int, size: Int, sortMode: String?) {
        val metaOptions = BitmapFactory.Options()
        metaOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, metaOptions)
        imageWidth = metaOptions.outWidth
        imageHeight = metaOptions.outHeight
        // Progress is set to 100 only after the search answers, whatever the branch below.
        searchByImageFile(file, genderFilter, page, size, sortMode)
            .toObservable()
            .map { it.objects }
            .subscribe({
                progressSubject.onNext(100)
                // An empty detection list means nothing was found in the photo, while detections
                // whose result lists are all null or empty mean no matching items.
                if (it.isNotEmpty()) {
                    val similarItems = mutableListOf<ItemSearchResult>()
                    for (item in it) {
                        item.result?.let { items -> similarItems.addAll(items) }
                    }
                    if (similarItems.isNotEmpty()) {
                        itemsSubject.onNext(it)
                        // The outfit request runs only when at least one detection has similar
                        // items, and it receives every detection, including those with no results.
                        RxUtils.toSingle(
                            searchRepository.getListOutfitVeldeNix(buildOutfitBody(it), null)
                        )
                            .subscribe(
                                { response -> responseSubject.onSuccess(response) },
                                { error -> responseSubject.onError(error) }
                            )
                    } else {
                        noResultSubject.onNext(true)
                    }
                } else {
                    noItemsSubject.onNext(true)
                }
            }, { errorSubject.onNext(it) })
    }

    private fun searchByImageFile(
        file: File,
        tags: String?,
        page: Int,
        size: Int,
        sort: String?
    ): Single<ItemSearchResponse> {
        // Results are relayed through this subject so the caller gets a Single while the upload
        // subscription stays in searchDisposable for cancelSearch.
        val subject = SingleSubject.create<ItemSearchResponse>()
        searchDisposable = RxUtils.toSingle(
            searchRepository.searchByImageFileByTextSearchApi(
                progressSubject, file, tags, page, size, sort
            )
        )
            .subscribe({
                // A null response from the repository is turned into an error instead of a
                // success.
                if (it == null) {
                    subject.onError(Throwable("TypeFileException"))
                } else {
                    subject.onSuccess(it)
                }
            }, { error -> subject.onError(error) })
        return subject
    }

    private fun compressBitmap(bitmap: Bitmap, quality: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        return stream.toByteArray()
    }

    /**
     * Builds one detection entry per searched item, keeping its box, score and type; null image or
     * branch names become empty strings, and a missing gender stays null.
     */
    private fun buildOutfitBody(items: List<ItemSearch>): OutfitVeldeNixBody {
        val detections = mutableListOf<DetectionInformationVeldeNix>()
        for (item in items) {
            val similarItems = mutableListOf<SimilarItemsVeldeNix>()
            item.result?.let { results ->
                for (result in results) {
                    similarItems.add(
                        SimilarItemsVeldeNix(
                            result.imageName.orEmpty(),
                            result.branchName.orEmpty(),
                            result.valueMap?.gender,
                            result.score
                        )
                    )
                }
            }
            detections.add(
                DetectionInformationVeldeNix(item.box, item.score, item.type, similarItems)
            )
        }
        return OutfitVeldeNixBody(detections)
    }

    /**
     * Maps the gender through the locally stored selection and PreferenceUtils into a tag such as
     * "gender:" followed by that value.
     */
    private fun buildGenderFilter(gender: Gender): String? =
        if (gender == Gender.ALL) null else {
            val id = localRepository.getGenderSelected(gender.value)
            "gender:".plus(PreferenceUtils.toGenderValue(id))
        }

    private fun startSearchByImage(
        file: File,
        page: Int = 1,
        size: Int = 100,
        sort: String? = "score"
    ) {
        val genderFilter = buildGenderFilter(gender)
        progressSubject.onNext(0)
        val metaOptions = BitmapFactory.Options()
        metaOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, metaOptions)
        // The bounds come from decodeFile with inJustDecodeBounds, so no pixel memory is allocated
        // to measure the image.
        pixelCount = (metaOptions.outWidth * metaOptions.outHeight).toLong()
        if (isImageTooLarge(file, pixelCount)) {
            // Large images are re-encoded (and downscaled if needed) before uploading
            val requestOptions = ImageRequestOptions()
            // Only the pixel limit triggers the 1600 override; a file that is over the byte limit
            // alone is re-decoded with default options and saved again at JPEG quality 100.
            if (pixelCount > 40_000_000) {
                requestOptions.override(1600)
            }
            val path = file.absolutePath
            localRepository.getImageBitmap(requestOptions, path)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    pixelCount = (it.width * it.height).toLong()
                    // The re-encoded bitmap is written to the draft directory, and that file, not
                    // the original, is what gets searched.
                    saveBitmapToDraft(it, 100)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { Single.just(it) }
                .subscribe({
                    runImageSearch(it, genderFilter, page, size, sort)
                }, { errorSubject.onNext(it) })
        } else {
            runImageSearch(file, genderFilter, page, size, sort)
        }
    }

    /**
     * Uses a new SearchRepository as the search data source.
     */
    constructor(
        localRepository: LocalDataSource,
        imagePath: String,
        gender: Gender
    ) : this(imagePath, gender, SearchRepository(), localRepository)

    // Progress is shown in the 20..100 range
    fun observeProgress() = progressSubject.hide()
        .doOnSubscribe {
            // Each new subscriber restarts the whole pipeline from compression at quality 75. The
            // map below scales raw progress into 20..100, e.g. 0 becomes 20, 50 becomes 60 and 100
            // stays 100.
            RxUtils.toSingle(
                localRepository.compressBitmapWithFixedRatio(ImageRequestOptions(), 75, File(imagePath))
            )
                .subscribe(
                    { startSearchByImage(it) },
                    { errorSubject.onNext(it) }
                )
        }
        .map { (it * 0.8f).toInt() + 20 }

    /**
     * Only the upload subscription is disposed; compression, re-encoding and the outfit request
     * keep running if already started.
     */
    fun cancelSearch() {
        searchDisposable?.dispose()
    }
}
