/*
 * Runs an image-based item search for one image file and publishes each outcome through Rx
 * subjects. Nothing starts until observeProgress is subscribed. That subscription compresses the
 * file at imagePath, re-encodes it again if it is still too large by file size or pixel count, and
 * uploads it through searchByImageFile. If any detection has similar items, the detections go to
 * resultsSubject and an outfit request built from them feeds responseSubject. Upload progress
 * flows through progressSubject, which the repository writes to directly, and errors from
 * compression, re-encoding and the search land in errorSubject.
 */
package image.search

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.extensions.singleIoToMain
import app.extensions.toUpperCaseRoot
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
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
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import java.io.ByteArrayOutputStream
import java.io.File

class VeldeNixController(
    private val imagePath: String,
    private val gender: Gender,
    private val searchRepository: SearchDataSource,
    private val localRepository: LocalDataSource
) {
    /**
     * Secondary constructor that creates its own SearchRepository instead of taking a
     * SearchDataSource; its argument order differs from the primary constructor's.
     */
    constructor(localRepository: LocalDataSource, imagePath: String, gender: Gender) :
        this(imagePath, gender, SearchRepository(), localRepository)

    companion object {
        private const val SEARCH_RANGE = 100
        private const val SEARCH_PAGE = 1
        private const val SEARCH_SORT = "score"
        private const val MAX_READABLE_FILE_SIZE = 10240000L
        // Limit on width times height; exceeding it also makes searchImage scale the bitmap down
        // through a Glide override.
        private const val MAX_BITMAP_SIZE = 40000000L
        private const val BITMAP_MAX_PIXELS = 1600
        private const val BITMAP_COMPRESSION_QUALITY = 75
    }

    val resultsSubject: BehaviorSubject<List<ItemSearch>> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()
    /**
     * Set to true when detections came back but none carried similar items, unlike
     * emptyListSubject, which fires when there were no detections at all.
     */
    val emptyResultsSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val emptyListSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Bounds of the file actually uploaded, which may be the re-encoded draft rather than the file
     * at imagePath; set in observeSearchResults.
     */
    var imageWidth: Int = 0
        private set
    var imageHeight: Int = 0
        private set
    private var imagePixelCount: Long = 0
    /**
     * Holds the outfit response or its error; a SingleSubject accepts only its first terminal
     * event, so a later search on the same instance cannot replace it.
     */
    val responseSubject: SingleSubject<Any> = SingleSubject.create()
    /**
     * Only the upload subscription is kept here, so cancelSearch does not stop compression, the
     * draft save or the outfit request.
     */
    private var searchDisposable: Disposable? = null

    private val progressSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    @SuppressLint("CheckResult")
    fun cancelSearch() {
        searchDisposable?.dispose()
    }

    private fun toJpegBytes(bitmap: Bitmap, quality: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        return stream.toByteArray()
    }

    /**
     * Maps each detection to the outfit request; null image or branch names become empty strings
     * and a null result list becomes an empty list.
     */
    private fun buildVeldeNixBody(searchItems: List<ItemSearch>): OutfitVeldeNixBody {
        return OutfitVeldeNixBody(
            searchItems.map { item ->
                DetectionInformationVeldeNix(
                    item.box,
                    item.score,
                    item.type,
                    item.result?.map { result ->
                        SimilarItemsVeldeNix(
                            result.imageName.orEmpty(),
                            result.branchName.orEmpty(),
                            result.valueMap?.gender,
                            result.score
                        )
                    }.orEmpty()
                )
            }
        )
    }

    /**
     * Gender.ALL yields no filter; any other gender becomes a "gender:" clause holding the
     * selection read from localRepository, upper-cased.
     */
    private fun buildGenderFilter(gender: Gender): String? =
        when (gender) {
            Gender.ALL -> null
            else -> "gender:${localRepository.getGenderSelected(gender.value).toUpperCaseRoot()}"
        }

    /**
     * Either limit alone is enough, so a file with small dimensions but a large byte size is still
     * re-encoded, just without resizing.
     */
    private fun needsCompression(imageFile: File, pixelCount: Long): Boolean =
        imageFile.length() > MAX_READABLE_FILE_SIZE || pixelCount > MAX_BITMAP_SIZE

    private fun saveBitmapToDraft(bitmap: Bitmap, quality: Int): Single<File> =
        localRepository.saveFileToDraftDir(toJpegBytes(bitmap, quality))
    @SuppressLint("CheckResult")
    private fun observeSearchResults(
        comparisonImage: File,
        genderFilter: String?,
        range: Int,
        page: Int,
        sort: String
    ) {
        val bitmapOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(comparisonImage.absolutePath, bitmapOptions)
        imageWidth = bitmapOptions.outWidth
        imageHeight = bitmapOptions.outHeight

        val searchSingle = searchByImageFile(comparisonImage, genderFilter, range, page, sort)
            .toObservable()
            .map { it.objects }

        // No detections go to emptyListSubject, detections without similar items go to
        // emptyResultsSubject, and otherwise resultsSubject fires before the outfit request; a
        // failed search goes to errorSubject.
        searchSingle.subscribe({
            progressSubject.onNext(100)

            if (it.isNotEmpty()) {

                val similarItems = mutableListOf<ItemSearchResult>()
                it.forEach { item ->
                    item.result?.let { stuffList -> similarItems.addAll(stuffList)}
                }

                if (similarItems.size > 0) {
                    resultsSubject.onNext(it)
                    // Runs after the results were published; its failure goes to responseSubject
                    // rather than errorSubject.
                    searchRepository.getListOutfitVeldeNix(buildVeldeNixBody(it), null)
                        .singleIoToMain()
                        .subscribe({ outfitResponse ->
                            responseSubject.onSuccess(outfitResponse)
                        }, { throwable ->
                            responseSubject.onError(throwable)
                        })
                } else {
                    emptyResultsSubject.onNext(true)
                }
            } else {
                emptyListSubject.onNext(true)
            }
        }, {
            errorSubject.onNext(it)
        })
    }

    private fun searchByImageFile(
        imageFile: File,
        gender: String?,
        range: Int,
        page: Int,
        sort: String
    ): Single<ItemSearchResponse> {

        // The repository Single is bridged into this subject so its Disposable can be stored for
        // cancelSearch; after cancellation the returned subject stays pending and none of the
        // result subjects fire.
        val searchSubject = SingleSubject.create<ItemSearchResponse>()

        searchDisposable =
            searchRepository.searchByImageFileByTextSearchApi(
                progressSubject,
                imageFile,
                gender,
                range,
                page,
                sort
            )
                .singleIoToMain()
                .subscribe(
                    {
                        completeSubject(searchSubject, it)
                    },
                    {
                        failSubject(searchSubject, it)
                    }
                )

        return searchSubject
    }

    private fun failSubject(searchSubject: SingleSubject<ItemSearchResponse>, it: Throwable) {
        searchSubject.onError(it)
    }

    /**
     * A null response becomes an error so the caller can read objects without a null check.
     */
    private fun completeSubject(searchSubject: SingleSubject<ItemSearchResponse>, it: ItemSearchResponse?) {
        if (it == null) {
            searchSubject.onError(Throwable("TypeFileException"))
        } else {
            searchSubject.onSuccess(it)
        }
    }
    @SuppressLint("CheckResult")
    private fun searchImage(
        imageFile: File,
        range: Int = SEARCH_RANGE,
        page: Int = SEARCH_PAGE,
        sort: String = SEARCH_SORT
    ) {
        val genderFilter = buildGenderFilter(gender)
        // start progress
        progressSubject.onNext(0)

        val bitmapOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, bitmapOptions)
        // Taken from the header only; for example 4000 by 3000 gives 12000000.
        imagePixelCount = (bitmapOptions.outWidth * bitmapOptions.outHeight).toLong()

        if (needsCompression(imageFile, imagePixelCount)) {
            val options = GlideRequestOptions()

            if (imagePixelCount > MAX_BITMAP_SIZE) {
                options.override(BITMAP_MAX_PIXELS)
            }

            // The repository decodes the bitmap, the JPEG save runs on the io scheduler, and the
            // search is started back on the main thread, where fields and subjects are written.
            localRepository.getImageBitmap(options, imageFile.absolutePath)
                .observeOn(Schedulers.io())
                .flatMap {
                    imagePixelCount = (it.width * it.height).toLong()

                    // Saved at full JPEG quality into the draft directory, and that draft file is
                    // what gets uploaded.
                    saveBitmapToDraft(it, 100)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { Single.just(it) }
                .subscribe({
                    observeSearchResults(it, genderFilter, range, page, sort)
                }, {
                    errorSubject.onNext(it)
                })
        } else {
            observeSearchResults(imageFile, genderFilter, range, page, sort)
        }
    }


    @SuppressLint("CheckResult")
    private fun startCompression(disposable: Disposable) {
        localRepository.compressBitmapWithFixedRatio(
            GlideRequestOptions(),
            BITMAP_COMPRESSION_QUALITY,
            File(imagePath)
        ).singleIoToMain()
            .subscribe({
                searchImage(it)
            }, {
                errorSubject.onNext(it)
            })

    }

    /**
     * Maps raw 0..100 into 20..100: 0 gives 20, 50 gives 60 and 100 gives 100.
     */
    private fun scaleProgress(it: Int) = (it * 0.8f).toInt() + 20

    @SuppressLint("CheckResult")
    fun observeProgress(): Observable<Int> {
        return progressSubject.distinctUntilChanged()
            .doOnSubscribe(::startCompression)
            .map(::scaleProgress)
    }

}
