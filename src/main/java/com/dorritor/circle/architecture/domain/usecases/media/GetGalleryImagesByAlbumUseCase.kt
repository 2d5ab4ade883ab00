/*
 * Loads one page of up to 60 images from MediaStore, ordered by modification date with the newest
 * first. It takes either all non-empty images or only those in the album's bucket. The whole
 * matching set is queried; the code then seeks to the page's offset and reads up to the page's
 * end. Each row becomes a GalleryImage whose access path is the content URI under forced scoped
 * storage, or else the file path. hasNextPage reports whether rows remain past this page, and
 * pages are numbered from 1.
 */
package com.dorritor.circle.architecture.domain.usecases.media

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore

import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.architecture.utils.ContextUtils
import com.dorritor.circle.data.model.GalleryImage

import javax.inject.Inject

import kotlin.math.min

import timber.log.Timber

class GetGalleryImagesByAlbumUseCase @Inject constructor() : CoroutineUseCase<GalleryImagesQueryParams, GalleryImagesQueryResult>() {

    companion object {

        const val COLUMN_COUNT = "count"

        const val ORDER_BY = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"

        const val SELECTION_ALL_FOR_SINGLE_MEDIA_TYPE = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? AND ${MediaStore.MediaColumns.SIZE}>0"

        /**
         * Two placeholders, media type then bucket id, which must match the order of
         * selectionArgs.
         */
        const val SELECTION_ALBUM_FOR_SINGLE_MEDIA_TYPE = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? AND " + " ${MediaStore.MediaColumns.BUCKET_ID}=? AND ${MediaStore.MediaColumns.SIZE}>0"

        /**
         * Evaluated once when the companion initializes, so every execution shares the value.
         */
        val isScopedStorageForcedOn: Boolean = ContextUtils.isScopedStorageForcedOn()
    }

    override suspend fun execute(parameters: GalleryImagesQueryParams): GalleryImagesQueryResult {

        val imageList: MutableList<GalleryImage> = ArrayList()

        val page = parameters.page

        val file = MediaStore.Files.getContentUri("external")

        val projection =
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_TAKEN,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DURATION

            )

        val selection =  if (parameters.album.isAllAlbum()) {
            SELECTION_ALL_FOR_SINGLE_MEDIA_TYPE
        } else {
            SELECTION_ALBUM_FOR_SINGLE_MEDIA_TYPE
        }

        // The "All" album binds only the media type; other albums also bind their id as the bucket
        // id.
        val selectionArgs = if (parameters.album.isAllAlbum()) {
            arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}")
        } else {
            arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}", parameters.album.id)
        }

        var queryCursor: Cursor? = null
        var hasNextPage = false
        // Without an application resolver, the result is an empty list with hasNextPage false.
        ContextUtils.application?.contentResolver?.also { contentResolver ->
            queryCursor = contentResolver.query(
                file,
                projection,
                selection,
                selectionArgs,
                ORDER_BY
            )
        }

        queryCursor?.use { cursor ->
            val fileIdColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val fileUriColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)

            // All matching rows are returned; paging is done here by cursor position, not in the
            // query.
            val totalItemCount = cursor.count

            // Pages hold 60 images each
            var OFFSET = (page - 1) * 60
            // An offset equal to the total is allowed and yields an empty page. With 120 rows,
            // page 3 (offset 120) returns nothing, while page 4 (offset 180) throws.
            if (OFFSET > totalItemCount) {
                throw IndexOutOfBoundsException("IndexOutOfBoundsException")
            }

            cursor.moveToPosition(OFFSET)

            // The end bound is exclusive. For page 2 it is 120: with 150 rows hasNextPage is true
            // and rows 60–119 are read, while with 100 rows it is false and rows 60–99 are read.
            var LIMIT = page * 60
            hasNextPage = totalItemCount > LIMIT
            LIMIT = min(LIMIT, totalItemCount)

            // OFFSET advances in step with the cursor, so reading stops at the clamped end and
            // never passes the last row.
            while (OFFSET < LIMIT) {
                val id = cursor.getLong(fileIdColumn)
                val isLocalSource = cursor.getString(fileUriColumn)
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )

                // Under forced scoped storage, file paths are not used for access, so the content
                // URI is used instead.
                val uri = if (isScopedStorageForcedOn) {
                    "$contentUri"
                } else {
                    isLocalSource
                }

                val image = GalleryImage(
                    id = id.toInt(),
                    absoluteFilePath = isLocalSource,
                    imageContentUri = "$contentUri",
                    accessPath = uri
                )
                imageList.add(image)
                cursor.moveToNext()
                OFFSET++
                }
        }

        Timber.d("Test Gallery Images: ${imageList.size}")

        return GalleryImagesQueryResult(imageList, hasNextPage)
    }
}
