/*
 * Implements LocalDataSource on top of two SharedPreferences files, the external MediaStore
 * gallery, Glide bitmap loading and app-private files. Small flags, tokens, ids and filters are
 * read and written through get/save pairs on `pref`, while language, region, terms flags and
 * gender choices live in `persistPrefs`, which logout never clears. Gallery reads query the
 * MediaStore, page the rows by page number and maxItem, and flag very large JPEGs for compression.
 * Image loads start at once and report through a SingleSubject handed to a Glide target, whereas
 * gallery and cache-clearing work is wrapped in Single.fromCallable and runs only when subscribed.
 */
package com.dorritor.circle.data.source

import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Files
import android.provider.MediaStore.Images.Media
import android.provider.MediaStore.MediaColumns
import android.view.View
import app.extensions.AppLanguageSetter
import extensions.ImageSourceLoader
import app.feed.model.getDefaultGenderSet
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Priority as ImagePriority
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import language.LanguageLookup
import app.region4.RegionUtils
import app.support.AppStarter
import tracking.TrackingManagerImpl
import com.bumptech.glide.Glide
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.entities.SignUpUserGender
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.LibraryLicense
import com.dorritor.circle.data.model.LocationFilter
import com.dorritor.circle.data.model.TagOutfit
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.model.UserGender
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.dorritor.circle.ui.setting.region.RegionType
import glide.generated.GlideRequestsHelper
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.json.JSONArray
import ui.common.ImageListHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID

/**
 * Construction reads MainApplication.getInstance() for two fields, so the application singleton
 * must already exist when a LocalRepository is created.
 */
class LocalRepository(val context: Context) : LocalDataSource {

    // The LocalDataSource properties, read and written through the get/set/is functions below.
    override val isAFRegister get() = isAFRegister()
    override val isAnonymousUser get() = isAnonymousUser()
    override val isFirstOpenApp get() = isFirstOpenApp()
    override val isFirstOpenVeldeNix get() = isFirstOpenVeldeNix()
    override val isFirstOpenVeldeNixResult get() = isFirstOpenVeldeNixResult()
    override var isLoginEmail: Boolean get() = isLoginEmail(); set(value) = setLoginEmail(value)
    override var lastLoginAccountType: Int get() = getLastLoginAccountType(); set(value) = setLastLoginAccountType(value)
    override var userId: String? get() = getUserId(); set(value) = setUserId(value)
    override var accountLoginType: Int get() = getAccountLoginType(); set(value) = setAccountLoginType(value)
    override var ootdMsg: Boolean get() = getOotdMsg(); set(value) = setOotdMsg(value)
    override val apiToken get() = getApiToken()
    override val deviceLanguageCode get() = getDeviceLanguageCode()
    override val regionOfApp get() = getRegionOfApp()
    override val regionDevice get() = getRegionDevice()
    override val theNewestImage get() = getTheNewestImage()
    override val appLanguageCode get() = getAppLanguageCode()
    override val exploreOptionGender get() = getExploreOptionGender()
    override val outfitOptionLocation get() = getOutfitOptionLocation()
    override val peopleOptionLocation get() = getPeopleOptionLocation()
    /**
     * toMutableList copies the decoded list, and a key that was never saved gives null here rather
     * than an empty list.
     */
    override val outfitOptionListRecentLocation get() = getOutfitOptionListRecentLocation()?.toMutableList()
    override val peopleOptionListRecentLocation get() = getPeopleOptionListRecentLocation()?.toMutableList()
    override val peopleOptionGender get() = getPeopleOptionGender()
    override val outfitGenders get() = getOutfitGenders()
    override val userGenders get() = getUserGenders().toMutableList()
    override val accessToken get() = getAccessToken()

    /**
     * Both are read once from the application singleton at construction; otSdk is passed to the
     * tracking helper and afService receives the anonymous customer id during logout.
     */
    val otSdk = MainApplication.getInstance().otPublishersHeadlessSDK
    val afService = MainApplication.getInstance().afService

    /**
     * Receives user type, id, status, language and region updates from logout, setLanguageForApp
     * and setRegionForApp, so tracking follows the stored values.
     */
    private var analyticsHelper = TrackingManagerImpl(
        context,
        otSdk
    )

    /**
     * Session store: logout clears every key in it and writes back only a chosen few, so anything
     * else saved here, including permission-request markers and login state, is gone after logout.
     */
    private val pref: SharedPreferences by lazy {
        context.getSharedPreferences(
            "com.fastretailing.renleria",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Store that logout never clears: language, region, terms flags, the activity-log flag, the
     * first-open flag and gender sets keyed by user id or guest key all survive a logout.
     */
    private val persistPrefs: SharedPreferences by lazy {
        context.applicationContext.getSharedPreferences("renleria_persist", Context.MODE_PRIVATE)
    }

    /**
     * Deletes the whole cache directory tree, the directory itself included; the result is false
     * when an IOException is thrown or the top-level delete fails.
     */
    private fun deleteCache(): Boolean {
        return try {
            val dir = context.cacheDir
            deleteDir(dir)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Depth-first removal: children go before their parent because File.delete does not remove a
     * non-empty directory. Only the last delete decides the return value, so a child that stays
     * behind shows up as false for its parent.
     */
    private fun deleteDir(dir: File?): Boolean {
        return when {
            dir != null && dir.isDirectory -> {
                val children = dir.list()
                for (i in children.indices) {
                    deleteDir(File(dir, children[i]))
                }
                dir.delete()
            }
            dir != null && dir.isFile -> dir.delete()
            else -> false
        }
    }

    /**
     * Builds the picker's album list with a synthetic "All" album (id "-1") in front. Below
     * Android Q the database groups rows by bucket; on Q and later the grouping is done here in
     * two passes over the same cursor.
     */
    private fun getAllAlbum(): List<Album> {
        val albumItems = ArrayList<Album>()
        val uriBuilder = MediaStore.Files.getContentUri("external")

        // The pre-Q selection ends in ") GROUP BY (" plus the bucket id column, relying on the
        // resolver wrapping the selection in parentheses, so each returned row stands for one
        // bucket.
        val selection = if (isBlowAndroidQ()) SELECTION_FOR_SINGLE_MEDIA_TYPE else
            SELECTION_FOR_SINGLE_MEDIA_TYPE_29

        val selectionArgs = arrayOf(
            Files.FileColumns.MEDIA_TYPE_IMAGE.toString()
        )

        // Only the pre-Q projection carries the COUNT(*) column; the Q path counts rows itself in
        // countMap.
        val projection =
            if (isBlowAndroidQ()) ALBUM_PROJECTION else ALBUM_PROJECTION_29

        val cursor = context.contentResolver.query(
            uriBuilder,
            projection,
            selection,
            selectionArgs,
            MediaStore.Files.FileColumns.DATE_TAKEN + " DESC"
        )
        // Pre-Q branch: each row is one bucket and its COUNT(*) value is added to totalImage. A
        // column that is not found falls back to index 0 throughout.
        return if (isBlowAndroidQ()) {
            var totalImage = 0
            var anchorUri: Uri? = null

            cursor?.run {
                while (moveToNext()) {
                    // index of original info album
                    val imageId = getLong(if (getColumnIndex(MediaStore.Files.FileColumns._ID) >= 0)
                        getColumnIndex(MediaStore.Files.FileColumns._ID) else 0)
                    val bucketId =
                        getLong(if (getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID) >= 0)
                            getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID) else 0)
                    // A bucket without a display name is listed under the device model name.
                    val bucketName =
                        getString(if (getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME) >= 0)
                            getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME) else 0)
                            ?: Build.MODEL
                    // The album cover URI is the images content URI with this row's _ID appended.
                    val albumUri = getAlbumUri(this)
                    val count = getInt(if (getColumnIndex(COLUMN_COUNT) >= 0)
                        getColumnIndex(COLUMN_COUNT) else 0)

                    val hmsStringId = bucketId.toString()
                    val hmsUriString = albumUri.toString()

                    albumItems.add(Album(hmsStringId, hmsUriString, bucketName, count.toLong()))
                    totalImage += count
                }

                // The cursor is rewound after the loop so the first row's image becomes the cover
                // of the "All" album; with no rows the cover string is empty.
                anchorUri = if (moveToFirst()) getAlbumUri(this) else null
                close()
            }

            // insert into "All" album after obtain list
            val albumFeatured = Album(
                "-1",
                anchorUri?.toString() ?: "",
                "All",
                totalImage.toLong()
            )
            // With no images at all the list comes back empty, so callers never get an "All" album
            // whose count is 0.
            if (totalImage < 1) {
                albumItems.clear()
                albumItems
            } else {
                albumItems.add(0, albumFeatured)
                albumItems
            }
        } else { // api 29 and above
            // Q and later: countMap keeps insertion order and holds one image count per bucket id.
            val countMap = LinkedHashMap<Long, Long>()
            var totalImage = 0
            var anchorUri: Uri? = null

            cursor?.run {
                // First pass counts rows per bucket. Example: rows with buckets A, B, A, A, C give
                // A=3, B=1, C=1.
                while (moveToNext()) {
                    val id =
                        getLong(if (getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID) >= 0)
                            getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID) else 0)
                    countMap[id] = countMap[id]?.plus(1) ?: 1L
                }
            }

            val filterSet = LinkedHashSet<Long>()
            // Second pass restarts at the first row, the newest by DATE_TAKEN, so that image
            // becomes the "All" cover and each bucket's first-seen row, its newest image, becomes
            // the bucket's cover.
            if (cursor != null && cursor.moveToFirst()) {
                anchorUri = getAlbumUri(cursor)
                do {
                    val bucketId =
                        cursor.getLong(if (cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID) >= 0)
                            cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID) else 0)
                    // A bucket already emitted is skipped; continue in a do-while still evaluates
                    // moveToNext, so the cursor advances. With the rows above the result is
                    // All(5), A(3), B(1), C(1).
                    if (bucketId in filterSet) {
                        continue
                    }
                    // index of original info album
                    val imageId = cursor.getLong(if (cursor.getColumnIndex(MediaStore.Files.FileColumns._ID) >= 0)
                        cursor.getColumnIndex(MediaStore.Files.FileColumns._ID) else 0)
                    val bucketName =
                        cursor.getString(if (cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME) >= 0)
                            cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME) else 0)
                            ?: Build.MODEL
                    val albumUri = getAlbumUri(cursor)
                    // Every bucket id met here was counted in the first pass over the same cursor,
                    // so the lookup finds an entry.
                    val count = countMap[bucketId]!!

                    val albumUriString = albumUri.toString()
                    val hmsLongId = bucketId.toString()
                    albumItems.add(
                        Album(
                            hmsLongId,
                            albumUriString,
                            bucketName,
                            count
                        )
                    )
                    // skip buckets already added
                    filterSet.add(bucketId)
                    totalImage += count.toInt()
                } while (cursor.moveToNext())
            }
            cursor?.close()

            // insert into "All" album after obtain list
            val albumFeatured = Album(
                "-1",
                anchorUri?.toString() ?: "",
                "All",
                totalImage.toLong()
            )

            if (totalImage < 1) {
                albumItems.clear()
                albumItems
            } else {
                albumItems.add(0, albumFeatured)
                albumItems
            }
        }
    }

    /**
     * Returns one page of a bucket's images, newest by DATE_TAKEN first, keeping only paths ending
     * in one of the six ImageType extensions. Page numbers start at 1.
     */
    private fun getAllImageByAlbumId(
        albumId: Int,
        page: Int,
        maxItem: Int
    ): List<GalleryImage> {
        val listImage = ArrayList<GalleryImage>()

        val projection = arrayOf(MediaStore.MediaColumns.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media._ID)

        // SQLite's LIKE ignores ASCII case by default, so a path ending in ".JPG" matches here as
        // well as ".jpg".
        val whereIMage = "(" + MediaStore.Images.Media.DATA + " LIKE '%" + ImageType.GIF.value +
                "' or " + MediaStore.Images.Media.DATA + " LIKE '%" + ImageType.JPG.value +
                "' or " + MediaStore.Images.Media.DATA + " LIKE '%" + ImageType.JPEG.value +
                "' or " + MediaStore.Images.Media.DATA + " LIKE '%" + ImageType.PNG.value +
                "' or " + MediaStore.Images.Media.DATA + " LIKE '%" + ImageType.BITMAP.value +
                "' or " + MediaStore.Images.Media.DATA + " LIKE '%" + ImageType.WEBP.value +
                "') and " + MediaStore.Images.Media.BUCKET_ID + " = " + albumId

        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
            whereIMage, null,
            Media.DATE_TAKEN + " DESC"
        )

        if (cursor != null) {
            val totalImage = cursor.count
            // The first row of the page. Example: page 2 with maxItem 30 starts at row 30.
            val index = (page - 1) * maxItem
            // An index equal to the row count passes and yields an empty page; anything beyond it
            // throws, which reaches the caller as an error on the Single from
            // getAllImagesFromAlbum.
            if (index > totalImage) {
                cursor.close()
                throw IndexOutOfBoundsException("IndexOutOfBoundsException")
            } else {
                cursor.moveToPosition(index)
            }
            // size caps the last page. Example: 45 images and maxItem 30 give page 2 rows 30 to 44
            // (15 images), since min(45, 60) = 45; page 3 starts at 60 > 45 and throws.
            val size = (totalImage.coerceAtMost(page * maxItem))
            for (i in index until size) {
                val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                val columnID = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val absolutePath = cursor.getString(columnIndex)
                val mediaId = cursor.getInt(columnID)
                val photoUri: Uri = ContentUris.withAppendedId(
                    Media.EXTERNAL_CONTENT_URI, mediaId.toLong()
                )

                // accessPath holds either the content URI or the file path depending on
                // AppStarter.isUseContentUri(), while imageContentUri holds the URI in both cases.
                val imageUri = if (AppStarter.isUseContentUri()) photoUri.toString() else absolutePath
                listImage.add(GalleryImage(mediaId, absolutePath,
                    imageContentUri = photoUri.toString(), accessPath = imageUri))
                cursor.moveToNext()
            }
            cursor.close()
        }
        // Images over the pixel threshold are marked needCompress, and their paths replace
        // whatever ImageListHolder held, so after each call it lists only the large images of the
        // page just loaded.
        val large = ArrayList<GalleryImage>()
        for (i in listImage) {
            if (i.absoluteFilePath?.let { needToCompress(it) } ?: false) {
                large.add(i)
            }
        }
        large.forEach { it.needCompress = true }
        ImageListHolder.clearImages()
        ImageListHolder.setImages(large.mapNotNull { it.absoluteFilePath })

        return listImage
    }

    /**
     * Walks every image newest first and stops at the first existing file with a supported
     * extension. If none has one, the result is the last existing file visited; with no existing
     * file it is an empty string.
     */
    private fun getLastImage(): String {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.MIME_TYPE
        )
        val cursor = context.contentResolver
            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC")
        var absolutePathOfImage = ""
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 1 is DATA in the projection above, the file path on disk.
                val path = cursor.getString(1)
                val file = File(path)
                if (file.exists()) {
                    absolutePathOfImage = file.absolutePath
                    if (isImageSupport(absolutePathOfImage)) {
                        break
                    }
                }
            }
        }
        cursor?.close()
        return absolutePathOfImage
    }

    /**
     * Same walk as getLastImage limited to one bucket, except the path is only kept when the
     * extension is supported, so the result is empty unless such a file exists.
     */
    private fun getPathLastImageSupportByAlbum(albumId: Int): String {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.MIME_TYPE
        )

        val durationClause = MediaStore.Images.Media.BUCKET_ID + " = " + albumId
        val cursor = context.contentResolver
            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, durationClause,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC")
        var absolutePathOfImage = ""
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val path = cursor.getString(1)
                val file = File(path)
                if (file.exists()) {
                    val absolutePath = file.absolutePath
                    if (isImageSupport(absolutePath)) {
                        absolutePathOfImage = absolutePath
                        break
                    }
                }
            }
        }
        cursor?.close()
        return absolutePathOfImage
    }

    /**
     * True on API levels before Q (29), which selects the GROUP BY query and the COUNT(*)
     * projection in getAllAlbum.
     */
    private fun isBlowAndroidQ(): Boolean {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
    }

    /**
     * Lower-cases the path before the suffix check, so "IMG.PNG" and "img.png" both pass;
     * needToCompress, by contrast, compares the raw path.
     */
    private fun isImageSupport(path: String): Boolean {
        val lcPath = path.lowercase(Locale.ROOT)
        return (lcPath.endsWith(ImageType.PNG.value) || lcPath.endsWith(ImageType.JPEG.value)
                || lcPath.endsWith(ImageType.WEBP.value) || lcPath.endsWith(ImageType.GIF.value)
                || lcPath.endsWith(ImageType.BITMAP.value) || lcPath.endsWith(ImageType.JPG.value))
    }

    /**
     * Each array element is turned back into a JSON string and mapped to LibraryLicense by Gson; a
     * JsonSyntaxException from Gson yields an empty list.
     */
    private fun loadLibraryLicensesFromJson(jsonString: String?): List<LibraryLicense> {
        return try {
            val licenses = JSONArray(jsonString)
            val gson = Gson()
            val result = ArrayList<LibraryLicense>()
            (0 until licenses.length()).mapTo(result) {
                gson.fromJson(
                    licenses.getJSONObject(it).toString(),
                    LibraryLicense::class.java
                )
            }
        } catch (e: JsonSyntaxException) {
            ArrayList()
        }
    }

    /**
     * Sizes a buffer from available(), fills it with a single read, and decodes it as UTF-8. An
     * IOException, such as a missing asset, gives null.
     */
    private fun loadStringFromAssets(filePath: String): String? {
        return try {
            val inputStream = context.assets.open(filePath)
            inputStream.available().run {
                val buffer = ByteArray(this)
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, Charset.forName("UTF-8"))
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Decodes only the bounds, then flags files above 20,000,000 pixels whose path ends in
     * lower-case ".jpg". Example: 6000 × 4000 = 24,000,000 is true for "a.jpg" and false for
     * "a.png" or "a.JPG".
     */
    private fun needToCompress(imagePath: String): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        return options.outWidth * options.outHeight > RESOLUTION_NEED_TO_COMPRESS
                && imagePath.endsWith(ImageType.JPG.value)
    }

    /**
     * A code RegionUtils does not recognise falls back to the US region code, so the result always
     * holds a region code.
     */
    private fun parseRegion(region: String): String {
        val r = RegionUtils.findRegionByCode(region)
        r?.let {
            return it.regionCode()
        }
        return RegionType.US.regionCode()
    }


    /**
     * Pages through every external image, newest modified first, with the same paging and
     * compression flagging as getAllImageByAlbumId; the 64-bit media id is cast to Int for
     * GalleryImage.
     */
    private fun queryImagesFromGalleryContentResolver(
        uriStr: String,
        page: Int,
        maxItem: Int
    ): List<GalleryImage> {

        val isUseContentUri = AppStarter.isUseContentUri()
        val listImage = ArrayList<GalleryImage>()
        val contentUri = MediaStore.Files.getContentUri("external")

        val projection = arrayOf(MediaColumns._ID, MediaColumns.DATA,
            MediaColumns.DATE_TAKEN,
            MediaColumns.DISPLAY_NAME,
            MediaColumns.MIME_TYPE,
            MediaColumns.SIZE,
            MediaColumns.DURATION)
        // The selection without GROUP BY, so every image row with a size above zero comes back.
        val selection = SELECTION_FOR_SINGLE_MEDIA_TYPE_29
        val selectionArgs = arrayOf(Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
        val cursor = context.contentResolver
            .query(contentUri, projection, selection, selectionArgs,
                MediaColumns.DATE_MODIFIED + " DESC")

        if (cursor != null) {
            val totalImage = cursor.count
            val index = (page - 1) * maxItem
            if (index > totalImage) {
                cursor.close()
                throw IndexOutOfBoundsException("IndexOutOfBoundsException")
            } else {
                cursor.moveToPosition(index)
            }
            val size = (totalImage.coerceAtMost(page * maxItem))
            for (i in index until size) {
                val columnIndex = cursor.getColumnIndex(MediaColumns.DATA)
                val columnID = cursor.getColumnIndex(MediaColumns._ID)
                val absolutePath = cursor.getString(columnIndex)
                val mediaId = cursor.getLong(columnID)
                val photoUri: Uri = ContentUris.withAppendedId(
                    Media.EXTERNAL_CONTENT_URI, mediaId
                )
                val imageUri = if (isUseContentUri) photoUri.toString() else absolutePath

                listImage.add(GalleryImage(mediaId.toInt(), absolutePath,
                    imageContentUri = photoUri.toString(), accessPath = imageUri
                ))
                cursor.moveToNext()
            }
            cursor.close()
        }
        val large = ArrayList<GalleryImage>()
        for (i in listImage) {
            if (i.absoluteFilePath?.let { needToCompress(it) } ?: false) {
                large.add(i)
            }
        }
        large.forEach { it.needCompress = true }
        ImageListHolder.clearImages()
        ImageListHolder.setImages(large.mapNotNull { it.absoluteFilePath })

        return listImage
    }

    /**
     * Writes a JPEG at quality 100 to the public DCIM/RenleRia folder and returns its absolute
     * path.
     */
    private fun saveImageBitmap(bitmapImage: Bitmap): String {
        // The file name is LOCAL_IMAGE_NAME, then the current time in the pattern from
        // R.string.formatDayImageLocal, then ".jpeg".
        val localTime = SimpleDateFormat(
            context.getString(R.string.formatDayImageLocal),
            Locale.getDefault()
        ).format(Calendar.getInstance().time)
        // Resolves the shared DCIM directory plus a fixed subfolder, which mkdirs creates on the
        // first save.
        val fileLocation =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + "RenleRia")
        if (!fileLocation.exists()) {
            fileLocation.mkdirs()
        }
        val file = File(fileLocation, LOCAL_IMAGE_NAME + localTime + ImageType.JPEG.value)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            bitmapImage.compress(
                Bitmap.CompressFormat.JPEG,
                QUALITY_BITMAP_COMPRESS,
                fos
            )
            fos.flush()
            return file.absolutePath
        } finally {
            fos?.close()
            // let the media scanner pick up the saved image
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        }
    }

    /**
     * Persists the code in persistPrefs and pushes it to AppLanguageSetter, so the running app
     * sees the new language at once.
     */
    private fun saveLanguageOfApp(language: String) {
        this.persistPrefs.edit().putString(KEY_LANGUAGE, language).apply()
        AppLanguageSetter.languageCode = language
    }

    /**
     * Re-encodes a file through Glide and CompressTarget. Files of at least MAX_SIZE_UPLOAD bytes
     * or at least RESOLUTION_MAX pixels first get a 1600 by 1600 override; the returned Single
     * completes only when the target signals the subject.
     */
    override fun compress(
        options: GlideRequestOptions,
        quality: Int,
        file: File
    ): Single<File> {
        val result = SingleSubject.create<File>()
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(
            file.absolutePath,
            option
        )
        val imageWidth = option.outWidth
        val imageHeight = option.outHeight

        if (file.length() >= MAX_SIZE_UPLOAD.toLong() || (imageHeight * imageWidth) >= RESOLUTION_MAX) {
            // override is called on the options object passed in, so the caller's instance carries
            // the 1600 size afterwards.
            options.override(MIN_RESIZE)
        }
        val targetCallBack = CompressTarget(
            result,
            file,
            quality,
            this
        )
        // Glide loads asynchronously at immediate priority and skips the memory cache, so the
        // bitmap is decoded from the file rather than reused from memory.
        GlideRequestsHelper.getRequests(context)
            .asBitmap()
            .loadFile(file)
            .apply(options)
            .priority(ImagePriority.IMMEDIATE)
            .skipMemoryCache(true)
            .into<Target<Bitmap>>(targetCallBack)
        return result
    }

    override fun compressBitmapWithFixedRatio(
        options: GlideRequestOptions,
        quality: Int,
        file: File
    ): Single<File> {
        val result = SingleSubject.create<File>()
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(
            file.absolutePath,
            option
        )

        val imageWidth = option.outWidth
        val imageHeight = option.outHeight
        // Scales the longer side down to 1000 and keeps the aspect ratio. Example: 3000 × 4000
        // gives ratio 4.0 and a 750 × 1000 target; 4000 × 3000 gives 1000 × 750.
        if (imageHeight > imageWidth && imageHeight > 1000) {
            val ratio: Double = imageHeight.toDouble() / 1000
            val height = 1000
            val width = (imageWidth / ratio).toInt()
            options.override(width, height)
        } else if (imageWidth >= imageHeight && imageWidth > 1000) {
            val ratio: Double = imageWidth.toDouble() / 1000
            val width = 1000
            val height = (imageHeight / ratio).toInt()
            options.override(width, height)
        } else {
            // Images whose longer side is at most 1000 keep their full size.
            options.override(imageWidth, imageHeight)
        }

        val targetCallBack = CompressFixedRatioTarget(
            file,
            quality,
            this,
            result
        )
        GlideRequestsHelper.getRequests(context)
            .asBitmap()
            .loadFile(file)
            .apply(options)
            .priority(ImagePriority.IMMEDIATE)
            .skipMemoryCache(true)
            .into<Target<Bitmap>>(targetCallBack)
        return result
    }

    /**
     * Same size rules as compress, with the decoded bitmap handed to CompressToDraftTarget
     * instead.
     */
    override fun compressToDraft(
        options: GlideRequestOptions,
        quality: Int,
        file: File
    ): Single<File> {
        val result = SingleSubject.create<File>()
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(
            file.absolutePath,
            option
        )
        val imageWidth = option.outWidth
        val imageHeight = option.outHeight

        if (file.length() >= MAX_SIZE_UPLOAD.toLong() || (imageHeight * imageWidth) >= RESOLUTION_MAX) {
            options.override(MIN_RESIZE)
        }
        val targetCallBack = CompressToDraftTarget(
            result,
            file,
            quality,
            this
        )
        GlideRequestsHelper.getRequests(context)
            .asBitmap()
            .loadFile(file)
            .apply(options)
            .priority(ImagePriority.IMMEDIATE)
            .skipMemoryCache(true)
            .into<Target<Bitmap>>(targetCallBack)
        return result
    }

    /**
     * Loads the URL as a bitmap through ImageSourceLoader with thumbnails allowed, and
     * DownloadImageTarget receives both the subject and this repository to finish the Single.
     */
    override fun downloadImage(url: String): Single<String> {
        val download = SingleSubject.create<String>()
        ImageSourceLoader.load(
            GlideRequestsHelper.getRequests(context)
                .asBitmap(),
            url,
            isThumbnailWhenAvailable = true
        )
            .into(DownloadImageTarget(download, this))
        return download
    }

    /**
     * An empty stored token reads as null. KEY_API_TOKEN is shared with getApiToken, saveApiToken
     * and saveAccessToken, so all four see the same value.
     */
    @JvmName("getAccessTokenFun") fun getAccessToken(): AccessToken? {
        val accessToken = pref.getString(KEY_API_TOKEN, "") ?: ""
        return if (accessToken.isEmpty()) null else AccessToken(accessToken)
    }

    /**
     * -1 means no login type has been stored; logout carries the current value over to the
     * last-login type.
     */
    @JvmName("getAccountLoginTypeFun") fun getAccountLoginType(): Int {
        return pref.getInt(KEY_ACCOUNT_LOGIN_TYPE, -1)
    }

    /**
     * The activity log counts as enabled until it is switched off.
     */
    fun getActivityLog(): Boolean {
        return this.persistPrefs.getBoolean(KEY_ACTIVITY_LOG, true)
    }

    /**
     * fromCallable defers the MediaStore query until subscription, so the subscriber's scheduler
     * decides which thread runs it.
     */
    override fun getAllAlbumFromGallery(): Single<List<Album>> {
        return Single.fromCallable { getAllAlbum() }
    }

    override fun getAllImagesFromAlbum(
        id: Int,
        page: Int,
        maxItem: Int
    ): Single<List<GalleryImage>> {
        return Single.fromCallable { getAllImageByAlbumId(id, page, maxItem) }
    }

    @JvmName("getApiTokenFun") fun getApiToken(): String {
        return pref.getString(KEY_API_TOKEN, "") ?: ""
    }

    /**
     * Falls back to the device language whenever no choice has been saved.
     */
    @JvmName("getAppLanguageCodeFun") fun getAppLanguageCode(): String? {
        return this.persistPrefs.getString(KEY_LANGUAGE, getDeviceLanguageCode())
    }

    /**
     * Looks up the language from the default locale's language and country together.
     */
    @JvmName("getDeviceLanguageCodeFun") fun getDeviceLanguageCode(): String {
        val currentLanguage = LanguageLookup
            .findLanguageByLocale(
                Locale(
                    Locale.getDefault().language,
                    Locale.getDefault().country
                )
            )
        return currentLanguage.languageCode
    }

    fun getAppsflyerInitial(): Boolean {
        return pref.getBoolean(KEY_APPSFLYER_INITIAL, false)
    }

    fun getAppsflyerIsStopTracked(): Boolean {
        return pref.getBoolean(KEY_APPSFLYER_STOP_TRACK, false)
    }

    /**
     * Gender.ALL is the value until a choice is saved.
     */
    @JvmName("getExploreOptionGenderFun") fun getExploreOptionGender(): Int {
        return pref.getInt(KEY_GENDER, Gender.ALL.value)
    }

    /**
     * Maps a Gender value to its upper-case label; any unknown value shows the "all" label.
     */
    override fun getGenderSelected(value: Int): String {
        return context.getString(
            when (value) {
                Gender.MEN.value -> R.string.shared_option_men_caps
                Gender.WOMEN.value -> R.string.shared_option_women_caps
                Gender.KIDS.value -> R.string.shared_option_kids_caps
                Gender.BABY.value -> R.string.shared_option_baby_caps
                else -> R.string.shared_option_all_caps
            }
        )
    }

    /**
     * Maps a SignUpUserGender value to its label; any unknown value shows the "all" label.
     */
    override fun getGenderUserProfileSelected(value: Int): String {
        return context.getString(
            when (value) {
                SignUpUserGender.MAN.value -> R.string.shared_option_male_caps
                SignUpUserGender.WOMAN.value -> R.string.shared_option_female_caps
                SignUpUserGender.NON_GENDER.value -> R.string.shared_option_preferNotToSay
                else -> R.string.shared_option_all_caps
            }
        )
    }

    fun getGetStartTermVersion(): String {
        return this.persistPrefs.getString(KEY_GET_START_TERMS, "") ?: ""
    }

    /**
     * DEFAULT_RATIO is 1, so the bitmap is requested at the file's full measured size.
     */
    override fun getImageBitmap(uri: String): Single<Bitmap> {
        return getImageBitmap(uri, DEFAULT_RATIO)
    }

    /**
     * uri is measured as a file path and then passed to Glide as the load model; the target size
     * is the measured size times ratio. Example: 1080 × 1920 at ratio 0.5 becomes 540 × 960.
     */
    override fun getImageBitmap(uri: String, ratio: Float): Single<Bitmap> {

        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(
            File(uri).absolutePath, option
        )
        val width = option.outWidth
        val height = option.outHeight

        val result: SingleSubject<Bitmap> = SingleSubject.create()
        GlideRequestsHelper.getRequests(context)
            .asBitmap()
            .load(uri)
            .override(
                (width * ratio).toInt(),
                (height * ratio).toInt()
            )
            .priority(ImagePriority.IMMEDIATE)
            .skipMemoryCache(true)
            .into<Target<Bitmap>>(ImageBitmapSuccessTarget(result))
        return result
    }

    /**
     * Images over RESOLUTION_MAX pixels or over MAX_LENGTH_IMAGE bytes get a 1600 override before
     * loading. A failed load is retried once with the 1600 override, and the retry's outcome is
     * reported through ResizedImageBitmapFailureTarget.
     */
    override fun getImageBitmapResized(options: GlideRequestOptions, path: String): Single<Bitmap> {
        val result = SingleSubject.create<Bitmap>()
        val original = File(path)
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(
            original.absolutePath, option
        )

        val width = option.outWidth
        val height = option.outHeight
        if ((width * height) > RESOLUTION_MAX || (original.length() > MAX_LENGTH_IMAGE)) {
            options.override(MIN_RESIZE)
        }
        GlideRequestsHelper.getRequests(context)
            .asBitmap()
            .load(path)
            .apply(options)
            .into<Target<Bitmap>>(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // override(MIN_RESIZE) changes the same options object and returns it, so the
                    // retry also carries any settings the caller put there.
                    GlideRequestsHelper.getRequests(context)
                        .asBitmap()
                        .load(path)
                        .apply(options.override(MIN_RESIZE))
                        .into<Target<Bitmap>>(ResizedImageBitmapFailureTarget(result))
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    result.onSuccess(resource)
                }
            })
        return result
    }

    /**
     * No size override here; the caller's options alone decide how the file is decoded.
     */
    override fun getImageBitmap(
        options: GlideRequestOptions,
        file: File
    ): Single<Bitmap> {
        val result: SingleSubject<Bitmap> = SingleSubject.create()
        GlideRequestsHelper.getRequests(context)
            .asBitmap()
            .loadFile(file)
            .apply(options)
            .priority(ImagePriority.IMMEDIATE)
            .skipMemoryCache(true)
            .into<Target<Bitmap>>(
                ImageBitmapFailureTarget(
                    result
                )
            )
        return result
    }

    /**
     * isFromServer is passed as the thumbnail flag, so thumbnails are only allowed for server
     * images.
     */
    override fun getImageBitmap(
        options: GlideRequestOptions,
        path: String,
        isFromServer: Boolean
    ): Single<Bitmap> {
        val result: SingleSubject<Bitmap> = SingleSubject.create()
        ImageSourceLoader.load(
            GlideRequestsHelper.getRequests(context)
                .asBitmap()
                .priority(ImagePriority.IMMEDIATE)
                .skipMemoryCache(true),
            path,
            isThumbnailWhenAvailable = isFromServer
        )
            .apply(options)
            .into(
                ImageBitmapFailureTarget2(
                    result
                )
            )
        return result
    }

    /**
     * Kept across logout: logout reads it first and writes it back after the clear.
     */
    override fun getIsGetStart(): Boolean {
        return pref.getBoolean(PREF_IS_GET_START, false)
    }

    @JvmName("getLastLoginAccountTypeFun") fun getLastLoginAccountType(): Int {
        return pref.getInt(KEY_LAST_LOGIN_ACCOUNT_TYPE, -1)
    }

    override fun getLatestVersion(): String {
        return pref.getString(KEY_LATEST_VERSION, "") ?: ""
    }

    /**
     * Reads licenses.json from the assets; a missing asset or a Gson syntax error leaves the list
     * empty.
     */
    override fun getLibraryLicenses(): List<LibraryLicense> {
        val licenses = ArrayList<LibraryLicense>()
        licenses.addAll(
            loadLibraryLicensesFromJson(loadStringFromAssets("licenses.json"))
        )
        return licenses
    }

    override fun getLocalEmail(): String {
        return pref.getString(KEY_LOCAL_EMAIL, "") ?: ""
    }

    /**
     * Sets the locale on the configuration object from the context's resources and builds a new
     * context from it; the app-wide language is stored separately through setLanguageForApp.
     */
    override fun setLocaleOfApp(language: String): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(LanguageLookup.findLanguageByCode(language).locale)
        return context.createConfigurationContext(configuration)
    }

    @JvmName("getOotdMsgFun") fun getOotdMsg(): Boolean {
        return pref.getBoolean(KEY_OOTD_NEW_MSG, false)
    }

    /**
     * Writes localized labels from the current context into the shared Gender entries before
     * returning them, so the labels follow this context's language for every holder of those
     * entries.
     */
    @JvmName("getOutfitGendersFun") fun getOutfitGenders(): List<Gender> {
        Gender.MEN.titleResourceId = context.getString(R.string.shared_option_men)
        Gender.WOMEN.titleResourceId = context.getString(R.string.shared_option_women)
        Gender.KIDS.titleResourceId = context.getString(R.string.shared_option_kids)
        Gender.BABY.titleResourceId = context.getString(R.string.shared_option_baby)
        Gender.PREFER_NOT_TO_SAY.titleResourceId =
            context.getString(R.string.shared_option_preferNotToSay)

        return arrayOf(
            Gender.MEN,
            Gender.WOMEN,
            Gender.KIDS,
            Gender.BABY,
            Gender.PREFER_NOT_TO_SAY
        ).asList()
    }

    /**
     * Gson returns null for the empty default string, so an unsaved key reads as null.
     */
    @JvmName("getOutfitOptionListRecentLocationFun") fun getOutfitOptionListRecentLocation(): List<LocationFilter>? {
        return Gson().fromJson(
            pref.getString(KEY_LIST_RECENT_OUTFIT_LOCATION, ""),
            object : TypeToken<List<LocationFilter>>() {}.type
        )
    }

    /**
     * Gson gives null for an unsaved key or for a filter saved as null.
     */
    @JvmName("getOutfitOptionLocationFun") fun getOutfitOptionLocation(): LocationFilter? {
        return Gson().fromJson(
            pref.getString(KEY_OUTFIT_LOCATION, ""),
            LocationFilter::class.java
        )
    }

    @JvmName("getPeopleOptionGenderFun") fun getPeopleOptionGender(): Int {
        return pref.getInt(KEY_PEOPLE_GENDER, Gender.ALL.value)
    }

    @JvmName("getPeopleOptionListRecentLocationFun") fun getPeopleOptionListRecentLocation(): List<LocationFilter>? {
        return Gson().fromJson(
            pref.getString(KEY_LIST_RECENT_PEOPLE_LOCATION, ""),
            object : TypeToken<List<LocationFilter>>() {}.type
        )
    }

    @JvmName("getPeopleOptionLocationFun") fun getPeopleOptionLocation(): LocationFilter? {
        return Gson().fromJson(
            pref.getString(KEY_PEOPLE_LOCATION, ""),
            LocationFilter::class.java
        )
    }

    /**
     * Upper-cases the device country before the lookup, and an unknown country maps to the US
     * region.
     */
    @JvmName("getRegionDeviceFun") fun getRegionDevice(): String {
        return parseRegion(Locale.getDefault().country.uppercase(Locale.ROOT))
    }

    /**
     * Falls back to the device region when nothing is stored; the value sits in persistPrefs, so
     * it survives logout.
     */
    @JvmName("getRegionOfAppFun") fun getRegionOfApp(): String {
        return this.persistPrefs.getString(KEY_REGION, getRegionDevice()) ?: getRegionDevice()
    }

    /**
     * Flags are stored per key as "<key>_is_show_recommendation" and read false until set.
     */
    fun getShowRecommendationFlag(key: String): Boolean {
        return this.persistPrefs.getBoolean("${key}_is_show_recommendation", false)
    }

    /**
     * Reads a string set saved by saveSignUpInitGenders under the same key; an absent key gives an
     * empty set.
     */
    override fun getSignUpInitGenders(key: String): Set<String> {
        return (this.persistPrefs.getStringSet(key, setOf()) ?: HashSet()) as Set<String>
    }

    /**
     * Places a tag marker at the centre of the outfit's object box, scaled from the original photo
     * to the displayed size and shifted by the letterbox margins of the container. Returns null
     * unless the box has exactly four values.
     */
    override fun getTagOutfitBox(
        tagOutfit: TagOutfit,
        container: View,
        originalPoint: Point,
        scalePoint: Point
    ): TagOutfitBox? {
        val oldWPhoto = originalPoint.x
        val oldHPhoto = originalPoint.y
        val factorX = scalePoint.x.toFloat() / oldWPhoto
        val factorY = scalePoint.y.toFloat() / oldHPhoto

        val boundingBoxes = tagOutfit.objectBoxes
        var boundingBox: List<Int>? = null
        var previewBox: TagOutfitBox? = null
        if (boundingBoxes != null && boundingBoxes.size == CORRECT_BOX_SIZE) {

            // The centre uses integer division: a box [100, 200, 300, 600] gives (200, 400).
            val showPoints = Point(
                (boundingBoxes.get(X1_INDEX) + boundingBoxes.get(
                    X2_INDEX
                )) / 2,
                (boundingBoxes.get(Y1_INDEX) + boundingBoxes.get(
                    Y2_INDEX
                )) / 2
            )

            val newbounding = RectF()
            newbounding.left = showPoints.x * factorX
            newbounding.top = showPoints.y * factorY
            var heightOffset = 0f
            // Half the difference between container and scaled image is the empty margin on each
            // side. Example: original 1000 × 2000 shown at 500 × 1000 in a 600 × 1000 container
            // moves (200, 400) to (100, 200), then to (150, 200).
            if (scalePoint.y != container.layoutParams.height) {
                heightOffset = (container.layoutParams.height - scalePoint.y).toFloat() / 2
            }
            var widthOffset = 0f
            if (scalePoint.x != container.layoutParams.width) {
                widthOffset = (container.layoutParams.width - scalePoint.x).toFloat() / 2
            }

            newbounding.top += heightOffset
            newbounding.left += widthOffset
            boundingBox = arrayListOf(
                newbounding.left.toInt(),
                newbounding.top.toInt()
            )
            // topLeft is true when the marker lies in the left half and isTopSide when it lies in
            // the top half; with the example and a 600 × 1000 container both are true.
            val topLeft =
                (boundingBox[0] < container.layoutParams.width / 2)
            val isTopSide =
                (boundingBox[1] < (container.layoutParams.height / 2))

            val originalPointPresent = Point()
            originalPointPresent.x = newbounding.left.toInt()
            originalPointPresent.y = newbounding.top.toInt()

            previewBox = TagOutfitBox(
                tagOutfit.id, tagOutfit.imageName,
                tagOutfit.brandName,
                tagOutfit.productName,
                tagOutfit.currentPrice,
                originalPointPresent,
                topLeft,
                isTopSide,
                tagOutfit.idPfItem
            )
        }
        return previewBox
    }

    /**
     * Same placement as the View overload, but the container size comes from containerPoint, the
     * item price from price, and the tag id is fixed at -1.
     */
    override fun getTagOutfitBox(
        tagOutfit: TaggedItem,
        containerPoint: Point,
        originalPoint: Point,
        scalePoint: Point
    ): TagOutfitBox? {
        val factorX = scalePoint.x.toFloat() / originalPoint.x
        val factorY = scalePoint.y.toFloat() / originalPoint.y

        val boundingBoxes = tagOutfit.objectBoxes
        var boundingBox: List<Int>? = null
        var previewBox: TagOutfitBox? = null
        if (boundingBoxes != null && boundingBoxes.size == CORRECT_BOX_SIZE) {

            val showPoints = Point(
                (boundingBoxes.get(X1_INDEX) + boundingBoxes.get(
                    X2_INDEX
                )) / 2,
                (boundingBoxes.get(Y1_INDEX) + boundingBoxes.get(
                    Y2_INDEX
                )) / 2
            )

            val newbounding = RectF()
            newbounding.left = showPoints.x * factorX
            newbounding.top = showPoints.y * factorY
            var heightOffset = 0f
            if (scalePoint.y != containerPoint.y) {
                heightOffset = (containerPoint.y - scalePoint.y).toFloat() / 2
            }
            var widthOffset = 0f
            if (scalePoint.x != containerPoint.x) {
                widthOffset = (containerPoint.x - scalePoint.x).toFloat() / 2
            }

            newbounding.top += heightOffset
            newbounding.left += widthOffset
            boundingBox = arrayListOf(
                newbounding.left.toInt(),
                newbounding.top.toInt()
            )
            val topLeft =
                (boundingBox[0] < containerPoint.x / 2)
            val isTopSide =
                (boundingBox[1] < (containerPoint.y / 2))

            val originalPointPresent = Point()
            originalPointPresent.x = newbounding.left.toInt()
            originalPointPresent.y = newbounding.top.toInt()

            previewBox = TagOutfitBox(
                -1, tagOutfit.imageName,
                tagOutfit.brandName,
                tagOutfit.productName,
                tagOutfit.price,
                originalPointPresent,
                topLeft,
                isTopSide,
                tagOutfit.idPfItem
            )
        }
        return previewBox
    }

    /**
     * Wraps getLastImage so the MediaStore scan runs only when subscribed.
     */
    @JvmName("getTheNewestImageFun") fun getTheNewestImage(): Single<String> {
        return Single.fromCallable { getLastImage() }
    }

    /**
     * Generated once and stored, so later calls return the same value; logout reads it first and
     * writes it back.
     */
    override fun getUUID(): String {
        var uuid = pref.getString(KEY_UUID, "") ?: ""
        if (uuid.isBlank()) {
            uuid = UUID.randomUUID().toString()
            this.saveUUID(uuid)
        }
        return uuid
    }

    /**
     * Writes localized labels into the shared UserGender entries before returning them, like
     * getOutfitGenders.
     */
    @JvmName("getUserGendersFun") fun getUserGenders(): List<UserGender> {
        UserGender.MAN.titleResourceId = context.getString(R.string.shared_option_male)
        UserGender.WOMAN.titleResourceId = context.getString(R.string.shared_option_female)
        UserGender.NON_GENDER.titleResourceId = context.getString(R.string.shared_option_preferNotToSay)
        return arrayOf(
            UserGender.MAN,
            UserGender.WOMAN,
            UserGender.NON_GENDER
        ).asList()
    }

    /**
     * Null when never set and after logout, which writes null and so removes the key.
     */
    @JvmName("getUserIdFun") fun getUserId(): String? {
        return pref.getString(KEY_USER_ID, null)
    }

    /**
     * Banners are stored as a JSON list of ids; an empty or missing list means no banner has been
     * recorded.
     */
    override fun hasBanner(bannerId: String): Boolean {
        val gson = Gson()
        val json = pref.getString(KEY_COUPON_BANNER, "")

        if (!json.isNullOrBlank()) {
            val listPosted = gson.fromJson(json, ArrayList::class.java) as ArrayList<String>
            return listPosted.contains(bannerId)
        }

        return false
    }

    /**
     * The permission string itself is the key in `pref`, so logout clears every such marker.
     */
    override fun hasPermissionBeenRequested(permission: String): Boolean {
        return pref.getBoolean(permission, false)
    }

    @JvmName("isAFRegisterFun") fun isAFRegister(): Boolean {
        return pref.getBoolean(KEY_APPSFLYER_REGISTER, false)
    }

    @JvmName("isAnonymousUserFun") fun isAnonymousUser(): Boolean {
        return pref.getBoolean(KEY_ANONYMOUS_USER, false)
    }

    /**
     * True when the guest gender set is missing or empty; resetGuestUserGender fills it with the
     * default set.
     */
    fun isEmptyGuestUserGender(): Boolean {
        val guestUserGenders = persistPrefs.getStringSet(PREF_GUEST_OUTFIT_GENDERS, emptySet())
        return guestUserGenders.isNullOrEmpty()
    }

    /**
     * Stored in persistPrefs and true until setIsFirstOpen(false); unlike isFirstOpenApp, logout
     * does not touch it.
     */
    fun isFirstOpen(): Boolean {
        return this.persistPrefs.getBoolean(KEY_IS_FIRST_OPEN, true)
    }

    /**
     * True until setFirstOpenApp runs; logout calls it again after clearing, so after a logout
     * this stays false.
     */
    @JvmName("isFirstOpenAppFun") fun isFirstOpenApp(): Boolean {
        return pref.getBoolean(KEY_FIRST_OPEN_APP, true)
    }

    @JvmName("isFirstOpenVeldeNixFun") fun isFirstOpenVeldeNix(): Boolean {
        return pref.getBoolean(KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH, true)
    }

    /**
     * Returns true the first time it runs for a user id and records that id, then false for that
     * id afterwards. With no user id it returns true on every call and records nothing.
     */
    @JvmName("isFirstOpenVeldeNixResultFun") fun isFirstOpenVeldeNixResult(): Boolean {
        val gson = Gson()
        val userId = getUserId()
        val json = pref.getString(KEY_TUTORIAL_VISUAL_SEARCH, "")

        if (!json.isNullOrBlank()) {
            val listPosted = gson.fromJson(json, ArrayList::class.java) as ArrayList<String>
            if (listPosted.contains(userId)) {
                return false
            }
            userId?.let {
                listPosted.add(userId)
                pref.edit().putString(
                    KEY_TUTORIAL_VISUAL_SEARCH,
                    gson.toJson(listPosted).toString()
                ).apply()
            }
            return true
        } else {
            userId?.let {
                val listPosted = arrayListOf<String>()
                listPosted.add(userId)
                pref.edit().putString(
                    KEY_TUTORIAL_VISUAL_SEARCH,
                    gson.toJson(listPosted).toString()
                ).apply()
            }
        }
        return true
    }

    @JvmName("isLoginEmailFun") fun isLoginEmail(): Boolean {
        return pref.getBoolean(KEY_IS_LOGIN_EMAIL, false)
    }

    /**
     * userId is the key into persistPrefs, the same kind of key saveSignUpInitGenders writes; a
     * null key reads the default empty set.
     */
    fun isOutfitGenderEmpty(userId: String?): Boolean {
        val outfitGenders = persistPrefs.getStringSet(userId, emptySet())
        return outfitGenders.isNullOrEmpty()
    }

    fun isTermsChecked(): Boolean {
        return this.persistPrefs.getBoolean(KEY_TERMS_CHECKED, false)
    }

    fun isTermsPolicyBlocked(): Boolean {
        // Defaults to true, so terms count as blocked until set otherwise.
        return this.persistPrefs.getBoolean(KEY_TERMS_POLICY_BLOCKED, true)
    }

    /**
     * Resets the session: values to keep are read first, `pref` is cleared, kept values are
     * written back, ids and tracking are reset, and the API client is reset. Reading after the
     * clear would return defaults instead.
     */
    override fun logout(): Single<Boolean> {
        val versionLatest: String = getLatestVersion()
        val emailLocal: String = getLocalEmail()
        val uuid: String = getUUID()
        val couponBanner = pref.getString(KEY_COUPON_BANNER, "")
        val cameraVeldeNix = pref.getString(KEY_TUTORIAL_VISUAL_SEARCH, "")
        val isFirtsOpen = pref.getBoolean(KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH, true)
        val lastOutfitId = pref.getInt(KEY_OOTD_TOOLTIPS, 0)

        val lastLoginType = getAccountLoginType()
        //keep language and vendor when logout
        val vendor = getRegionOfApp()
        val language = getAppLanguageCode()
        val isGetStart = getIsGetStart()
        // clear all shared pref
        pref.edit().clear().apply()
        // cancel all notification
        val mNotificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification the app currently shows.
        mNotificationManager.cancelAll()
        // restore kept values
        pref.edit().putString(KEY_COUPON_BANNER, couponBanner).apply()
        // apply() updates the in-memory preferences in call order, so these puts land after the
        // clear above even though disk writes happen asynchronously.
        pref.edit().putString(KEY_TUTORIAL_VISUAL_SEARCH, cameraVeldeNix).apply()
        pref.edit().putBoolean(KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH, isFirtsOpen).apply()
        pref.edit().putInt(KEY_OOTD_TOOLTIPS, lastOutfitId).apply()

        // Language and region live in persistPrefs and survive the clear; setting them again
        // refreshes AppLanguageSetter and the tracking helper.
        setLastLoginAccountType(lastLoginType)
        setLanguageForApp(language)
        setRegionForApp(vendor)
        // keep set first open app
        setFirstOpenApp()
        // Latest version, local email and UUID are written back from the values read before the
        // clear.
        saveLatestVersion(versionLatest)
        saveLocalEmail(emailLocal)
        saveUUID(uuid)
        setUserId(null)
        // Guest gender choices go back to the default set rather than keeping the last user's
        // choice.
        resetGuestUserGender()
        setIsGetStart(isGetStart)
        // update tracking
        analyticsHelper.setUserType("anonymous")
        // Tracking switches to an anonymous guest with empty ids, carrying the kept language and
        // region.
        analyticsHelper.setUserId("")
        analyticsHelper.setUserStatus("guest")
        analyticsHelper.setLanguage(language)
        analyticsHelper.setRegion(vendor)
        analyticsHelper.setCustomerId("")
        afService.setCustomerId("anonymous")
        // deregister
        ApiClient.getInstance(null).token = null
        // The shared API client drops its token and takes the kept language and region for the
        // next requests.
        ApiClient.getInstance(null).language = this.getAppLanguageCode()
        ApiClient.getInstance(null).region = getRegionOfApp()
        // Glide's memory cache must be cleared on the main thread, hence the post to the main
        // looper.
        val runnable = Runnable { Glide.get(context).clearMemory() }
        Handler(Looper.getMainLooper()).post(runnable)
        // Everything above runs at call time; the cache directory is only deleted when the
        // returned Single is subscribed.
        return Single.fromCallable { deleteCache() }
    }

    override fun markPermissionBeenRequested(permission: String, isRequest: Boolean) {
        // Stored in `pref`, so logout drops it and the permission counts as never requested.
        pref.edit().putBoolean(permission, isRequest).apply()
    }

    fun resetGuestUserGender() {
        // Writes the default gender set under the guest key in persistPrefs.
        persistPrefs.edit()
            .putStringSet(PREF_GUEST_OUTFIT_GENDERS, getDefaultGenderSet())
            .apply()
    }

    override fun saveAFRegister() {
        // Only ever stores true; nothing here sets it back to false except logout's clear.
        pref.edit().putBoolean(KEY_APPSFLYER_REGISTER, true).apply()
    }

    override fun saveAccessToken(token: AccessToken) {
        // Writes the same key as saveApiToken, so the last call wins.
        pref.edit().putString(KEY_API_TOKEN, token.token).apply()
    }

    override fun saveAnonymousUser(value: Boolean) {
        pref.edit().putBoolean(KEY_ANONYMOUS_USER, value).apply()
    }

    override fun saveApiToken(deviceToken: String) {
        pref.edit().putString(KEY_API_TOKEN, deviceToken).apply()
    }

    /**
     * Adds the id to the stored JSON list once; an id already present leaves the list unchanged.
     * Example: ["a"] plus "b" becomes ["a","b"], plus "a" again stays the same.
     */
    override fun saveBanner(bannerId: String) {
        val gson = Gson()
        val json = pref.getString(KEY_COUPON_BANNER, "")
        if (!json.isNullOrBlank()) {
            val listPosted = gson.fromJson(json, ArrayList::class.java) as ArrayList<String>
            if (listPosted.contains(bannerId)) return
            listPosted.add(bannerId)
            pref.edit().putString(KEY_COUPON_BANNER, gson.toJson(listPosted).toString()).apply()
        } else {
            val listPosted = arrayListOf<String>()
            listPosted.add(bannerId)
            pref.edit().putString(KEY_COUPON_BANNER, gson.toJson(listPosted).toString()).apply()
        }
    }

    /**
     * Stored in `pref`, so logout resets it to Gender.ALL.
     */
    override fun saveExploreOptionGender(gender: Int) {
        pref.edit().putInt(KEY_GENDER, gender).apply()
    }

    /**
     * Runs synchronously on the calling thread, so the subject has already succeeded or failed
     * when it is returned. The name is FILE_NAME plus the current milliseconds plus typeImage.
     */
    override fun saveFileToCacheDir(data: ByteArray, typeImage: String): Single<File> {
        val saveFile = SingleSubject.create<File>()
        try {
            val imageFile = File(context.cacheDir, FILE_NAME + System.currentTimeMillis() + typeImage)
            imageFile.createNewFile()
            val fos = FileOutputStream(imageFile)
            fos.write(data)
            fos.flush()
            fos.close()
            saveFile.onSuccess(imageFile)
        } catch (ex: IOException) {
            saveFile.onError(ex)
        }
        return saveFile
    }

    /**
     * getDir gives an app-private directory, created if needed; drafts go there with a
     * "renleria_draft_" prefix instead of the cache directory.
     */
    override fun saveFileToDraftDir(data: ByteArray, typeImage: String): Single<File> {
        val saveFile = SingleSubject.create<File>()
        try {
            val draftFileDir = context.getDir("drafts", Context.MODE_PRIVATE)
            val imageFile = File(draftFileDir, "renleria_draft_" + System.currentTimeMillis() + typeImage)
            imageFile.createNewFile()
            val fos = FileOutputStream(imageFile)
            fos.write(data)
            fos.flush()
            fos.close()
            saveFile.onSuccess(imageFile)
        } catch (ex: IOException) {
            saveFile.onError(ex)
        }
        return saveFile
    }

    /**
     * Chooses the public DCIM folder when gallery permission is granted and the app cache
     * otherwise; either way the work runs when subscribed.
     */
    override fun saveImageToLocalFolder(bitmapImage: Bitmap, isGalleryPermissionAllowed: Boolean): Single<String> {
        return Single.fromCallable {
            if (isGalleryPermissionAllowed) {
                saveImageBitmap(bitmapImage)
            } else {
                saveFileToCacheDir(bitmapImage)
            }
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 in memory, then writes it to a timestamped cache
     * file. Returns the path, or an empty string on IOException.
     */
    private fun saveFileToCacheDir(bitmapImage: Bitmap): String {
        var bitmapData: ByteArray

        val bos = ByteArrayOutputStream()
        bitmapImage.compress(
            Bitmap.CompressFormat.JPEG,
            QUALITY_BITMAP_COMPRESS,
            bos
        )
        bitmapData = bos.toByteArray()
        try {
            val imageFile = File(
                context.cacheDir,
                FILE_NAME + System.currentTimeMillis() + ImageType.JPEG.value
            )
            imageFile.createNewFile()
            val fos = FileOutputStream(imageFile)
            fos.write(bitmapData)
            fos.flush()
            fos.close()
            return imageFile.path
        } catch (ex: IOException) {
            return ""
        }
    }

    override fun saveLatestVersion(versionLatest: String) {
        pref.edit().putString(KEY_LATEST_VERSION, versionLatest).apply()
    }

    override fun saveLocalEmail(email: String) {
        pref.edit().putString(KEY_LOCAL_EMAIL, email).apply()
    }

    override fun saveOptionOutfitLocation(locationFilter: LocationFilter?) {
        // A null filter is saved as JSON null, which getOutfitOptionLocation reads back as null.
        pref.edit().putString(KEY_OUTFIT_LOCATION, Gson().toJson(locationFilter)).apply()
    }

    override fun saveOutfitOptionListRecentLocation(recentLocations: List<LocationFilter>) {
        // The whole list is replaced each time, so callers save the full recent list.
        pref.edit().putString(KEY_LIST_RECENT_OUTFIT_LOCATION, Gson().toJson(recentLocations)).apply()
    }

    override fun savePeopleOptionGender(gender: Int) {
        pref.edit().putInt(KEY_PEOPLE_GENDER, gender).apply()
    }

    override fun savePeopleOptionListRecentLocation(recentLocations: List<LocationFilter>) {
        pref.edit().putString(KEY_LIST_RECENT_PEOPLE_LOCATION, Gson().toJson(recentLocations)).apply()
    }

    override fun savePeopleOptionLocation(locationFilter: LocationFilter?) {
        // A null filter reads back as null through getPeopleOptionLocation.
        pref.edit().putString(KEY_PEOPLE_LOCATION, Gson().toJson(locationFilter)).apply()
    }

    override fun saveSignUpInitGenders(key: String?, outfitGenders: Set<String>?) {
        // key may be a user id, matching isOutfitGenderEmpty, or another key read by
        // getSignUpInitGenders.
        persistPrefs.edit()
            .putStringSet(key, outfitGenders)
            .apply()
    }

    override fun saveUUID(uuid: String) {
        pref.edit().putString(KEY_UUID, uuid).apply()
    }

    /**
     * Delegates to a paged query over all external images, deferred until subscription.
     */
    override fun selectImageFromGallery(
        uriStr: String,
        page: Int,
        maxItem: Int
    ): Single<List<GalleryImage>> {
        return Single.fromCallable { queryImagesFromGalleryContentResolver(uriStr, page, maxItem) }
    }

    @JvmName("setAccountLoginTypeFun") fun setAccountLoginType(type: Int) {
        pref.edit().putInt(KEY_ACCOUNT_LOGIN_TYPE, type).apply()
    }

    fun setActivityLog(isEnable: Boolean) {
        this.persistPrefs.edit().putBoolean(KEY_ACTIVITY_LOG, isEnable).apply()
    }

    fun setAppsflyerInitial(isEnable: Boolean) {
        pref.edit().putBoolean(KEY_APPSFLYER_INITIAL, isEnable).apply()
    }

    fun setAppsflyerIsStopTracked(isStopTrack: Boolean) {
        pref.edit().putBoolean(KEY_APPSFLYER_STOP_TRACK, isStopTrack).apply()
    }

    fun setIsFirstOpen(isFirstOpen: Boolean) {
        this.persistPrefs.edit().putBoolean(KEY_IS_FIRST_OPEN, isFirstOpen).apply()
    }

    override fun setFirstOpenApp() {
        pref.edit().putBoolean(KEY_FIRST_OPEN_APP, false).apply()
    }

    override fun setFirstOpenVeldeNix() {
        pref.edit().putBoolean(KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH, false).apply()
    }

    fun setFollowingRedDotFlag() {
        // Uses a literal key and only ever sets the flag to true.
        pref.edit().putBoolean("key_following_user_post_outfit", true).apply()
    }

    fun setGetStartTermVersion(version: String) {
        this.persistPrefs.edit().putString(KEY_GET_START_TERMS, version).apply()
    }

    override fun setIsGetStart(isGetStart: Boolean) {
        pref.edit().putBoolean(PREF_IS_GET_START, isGetStart).apply()
    }

    /**
     * A null language is not stored: AppLanguageSetter follows the device language, and the
     * tracking helper still receives null.
     */
    override fun setLanguageForApp(language: String?) {
        if (language == null) {
            AppLanguageSetter.languageCode = this.getDeviceLanguageCode()
        } else {
            this.saveLanguageOfApp(language)
        }
        analyticsHelper.setLanguage(language)
    }

    @JvmName("setLastLoginAccountTypeFun") fun setLastLoginAccountType(type: Int) {
        pref.edit().putInt(KEY_LAST_LOGIN_ACCOUNT_TYPE, type).apply()
    }

    @JvmName("setLoginEmailFun") fun setLoginEmail(isLoginEmail: Boolean) {
        pref.edit().putBoolean(KEY_IS_LOGIN_EMAIL, isLoginEmail).apply()
    }

    @JvmName("setOotdMsgFun") fun setOotdMsg(isshow: Boolean) {
        pref.edit().putBoolean(KEY_OOTD_NEW_MSG, isshow).apply()
    }

    /**
     * A null region changes nothing, neither storage nor tracking.
     */
    override fun setRegionForApp(region: String?) {
        if (region != null) {
            this.persistPrefs.edit().putString(KEY_REGION, region).apply()
            analyticsHelper.setRegion(region)
        }
    }

    fun setTermsChecked(isChecked: Boolean) {
        this.persistPrefs.edit().putBoolean(KEY_TERMS_CHECKED, isChecked).apply()
    }

    fun setTermsPolicyBlocked(isTermPolicyBlocked: Boolean) {
        this.persistPrefs.edit().putBoolean(KEY_TERMS_POLICY_BLOCKED, isTermPolicyBlocked).apply()
    }

    @JvmName("setUserIdFun") fun setUserId(userId: String?) {
        // putString with null removes the key, so getUserId returns null afterwards.
        pref.edit().putString(KEY_USER_ID, userId).apply()
    }

    companion object{

        /**
         * Public key, visible to other classes; this class does not read it.
         */
        const val KEY_FILTER_GENDER_USER_ID = "KEY_FILTER_GENDER_USER_ID"

        private const val KEY_LANGUAGE: String = "KEY_LANGUAGE"

        private const val KEY_USER_ID = "KEY_USER_ID"

        private const val KEY_REGION: String = "KEY_REGION"

        private const val KEY_LOCAL_EMAIL: String = "KEY_LOCAL_EMAIL"

        private const val KEY_UUID: String = "UUID"

        private const val KEY_API_TOKEN: String = "KEY_API_TOKEN"

        private const val KEY_COUPON_BANNER: String = "KEY_COUPON_BANNER"

        private const val KEY_TUTORIAL_VISUAL_SEARCH = "KEY_TUTORIAL_VISUAL_SEARCH"

        private const val KEY_ANONYMOUS_USER: String = "KEY_ANONYMOUS_USER"

        private const val KEY_APPSFLYER_REGISTER: String = "KEY_APPSFLYER_REGISTER"

        private const val KEY_IS_LOGIN_EMAIL: String = "KEY_IS_LOGIN_EMAIL"

        private const val KEY_LAST_LOGIN_ACCOUNT_TYPE: String = "KEY_LAST_LOGIN_ACCOUNT_TYPE"

        private const val KEY_GET_START_TERMS = "key_get_start_terms"

        private const val KEY_FIRST_OPEN_APP = "KEY_FIRST_OPEN_APP"

        private const val KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH: String =
            "KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH"

        private const val KEY_ACCOUNT_LOGIN_TYPE: String = "KEY_ACCOUNT_LOGIN_TYPE"

        private const val KEY_LATEST_VERSION: String = "KEY_LATEST_VERSION"

        private const val KEY_OUTFIT_LOCATION = "KEY_OUTFIT_LOCATION"

        private const val KEY_PEOPLE_LOCATION = "KEY_PEOPLE_LOCATION"

        private const val KEY_LIST_RECENT_OUTFIT_LOCATION = "KEY_LIST_RECENT_OUTFIT_LOCATION"

        private const val KEY_LIST_RECENT_PEOPLE_LOCATION = "KEY_LIST_RECENT_PEOPLE_LOCATION"

        private const val KEY_GENDER: String = "KEY_GENDER"

        private const val KEY_PEOPLE_GENDER: String = "KEY_PEOPLE_GENDER"

        private const val KEY_IS_FIRST_OPEN = "key_is_first_open"

        private const val KEY_ACTIVITY_LOG = "key_activity_log"

        private const val KEY_TERMS_CHECKED = "key_terms_checked"

        private const val KEY_TERMS_POLICY_BLOCKED = "key_term_policy_blocked"

        private const val KEY_OOTD_NEW_MSG = "key_ootd_new_msg"

        private const val KEY_OOTD_TOOLTIPS = "key_ootd_tooltips"

        private const val KEY_APPSFLYER_INITIAL = "key_appsflyer_initial"

        private const val KEY_APPSFLYER_STOP_TRACK = "key_appsflyer_stop_track"

        /**
         * Prefix of the temporary files saved in the cache directory.
         */
        const val FILE_NAME = "temp-"

        /**
         * Alias given to COUNT(*) in ALBUM_PROJECTION and read back per row in getAllAlbum.
         */
        const val COLUMN_COUNT = "count"

        private const val LOCAL_IMAGE_NAME = "RenleRia_"

        /**
         * JPEG quality for saves to DCIM and to the cache.
         */
        private const val QUALITY_BITMAP_COMPRESS = 100

        /**
         * Byte size at or above which compress and compressToDraft scale down: 10,240,000 bytes,
         * ten times 1,024,000.
         */
        private const val MAX_SIZE_UPLOAD = 10240000

        /**
         * Target edge in pixels for the Glide override used when an image is too large.
         */
        private const val MIN_RESIZE = 1600

        /**
         * Pixel count above which a JPEG is flagged needCompress in the gallery lists.
         */
        private const val RESOLUTION_NEED_TO_COMPRESS = 20_000_000

        /**
         * Pixel count at which compress scales down (at or above) and getImageBitmapResized scales
         * down (strictly above).
         */
        private const val RESOLUTION_MAX = 40_000_000

        private const val PREF_IS_GET_START = "KEY_IS_GET_START"

        private const val PREF_GUEST_OUTFIT_GENDERS = "KEY_GUEST_OUTFIT_GENDERS"

        private const val DEFAULT_RATIO = 1f

        /**
         * 7000 × 1024 = 7,168,000 bytes, the size above which getImageBitmapResized scales down.
         */
        private const val MAX_LENGTH_IMAGE = 7000 * 1024

        /**
         * Used before Android Q; the closing parenthesis and GROUP BY depend on the resolver
         * wrapping the selection in parentheses.
         */
        const val SELECTION_FOR_SINGLE_MEDIA_TYPE =
            Files.FileColumns.MEDIA_TYPE + "=? AND " +
                    MediaStore.MediaColumns.SIZE + ">0" + ") GROUP BY (" +
                    Files.FileColumns.BUCKET_ID

        /**
         * Used on Q and later and for the all-images query; the only argument is the image media
         * type.
         */
        const val SELECTION_FOR_SINGLE_MEDIA_TYPE_29 =
            Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0"

        // Indices of the box corners in TagOutfit.objectBoxes
        private const val X1_INDEX = 0
        private const val Y1_INDEX = 1
        private const val X2_INDEX = 2
        private const val Y2_INDEX = 3

        /**
         * objectBoxes must have exactly this many values for a tag box to be built.
         */
        private const val CORRECT_BOX_SIZE = 4

        /**
         * Pre-Q album projection; with the grouped selection each row gives one bucket and its
         * image count.
         */
        val ALBUM_PROJECTION = arrayOf(
            Files.FileColumns._ID,
            Files.FileColumns.BUCKET_ID,
            Files.FileColumns.BUCKET_DISPLAY_NAME,
            "COUNT(*) AS " + COLUMN_COUNT
        )
        /**
         * Q and later projection without COUNT(*), since grouping is done in code.
         */
        val ALBUM_PROJECTION_29 = arrayOf(
            Files.FileColumns._ID,
            Files.FileColumns.BUCKET_ID,
            Files.FileColumns.BUCKET_DISPLAY_NAME
        )

        /**
         * Builds an image content URI from the row's _ID, reading column 0 when _ID is not in the
         * cursor.
         */
        fun getAlbumUri(cursor: Cursor): Uri {
            val id = cursor.getLong(if (cursor.getColumnIndex(Files.FileColumns._ID) >= 0)
                cursor.getColumnIndex(Files.FileColumns._ID) else 0)
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            return ContentUris.withAppendedId(uri, id)
        }
    }

    /**
     * Extensions with their leading dot, used both for suffix checks and for the LIKE patterns in
     * the album query.
     */
    enum class ImageType(val value: String) {
        JPG(".jpg"),
        JPEG(".jpeg"),
        PNG(".png"),
        BITMAP(".bmp"),
        WEBP(".webp"),
        GIF(".gif")
    }
}
