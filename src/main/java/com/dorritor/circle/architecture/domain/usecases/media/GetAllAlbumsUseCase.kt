/*
 * Reads every non-empty image from the MediaStore external files table and builds one Album per
 * bucket. Each Album gets a cover URI, a display name (the device model if the name is null) and
 * an image count. A synthetic "All" album with id "-1", summing every count, is put in front.
 * Below Android Q, the grouping and counting happen in SQL through a selection that injects GROUP
 * BY. From Q on, rows arrive ungrouped, so one pass counts buckets and a second pass over the same
 * cursor emits albums. The result is empty when nothing is counted or no cursor is obtained.
 */
package com.dorritor.circle.architecture.domain.usecases.media

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.architecture.utils.ContextUtils

import javax.inject.Inject

class GetAllAlbumsUseCase @Inject constructor() : CoroutineUseCase<Unit, List<Album>>() {

    companion object {

        /**
         * Alias of the COUNT(*) column, read back per bucket only in the pre-Q path.
         */
        const val COLUMN_COUNT = "count"

        /**
         * The aggregate column only works because the pre-Q selection appends a GROUP BY on the
         * bucket.
         */
        val ALBUM_PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            "COUNT(*) AS $COLUMN_COUNT"
        )

        /**
         * Has no aggregate column, since the Q-and-later path counts rows itself.
         */
        val ALBUM_PROJECTION_29 = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
        )

        // Closes the WHERE clause early so the rows are grouped by bucket
        const val SELECTION_FOR_SINGLE_MEDIA_TYPE = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? AND ${MediaStore.MediaColumns.SIZE}>0" + ") GROUP BY (${MediaStore.MediaColumns.BUCKET_ID}"

        /**
         * Matches images of the bound media type with size above zero, without grouping.
         */
        const val SELECTION_FOR_SINGLE_MEDIA_TYPE_29 = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? AND ${MediaStore.MediaColumns.SIZE}>0"

        /**
         * True on API levels below 29, where the grouped query is used.
         */
        private val isBlowAndroidQ: Boolean
            get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

        /**
         * Appends the current row's _ID to the external images URI; for example, _ID 42 gives that
         * URI ending in "/42". The cursor must be on a row.
         */
        fun getAlbumUri(cursor: Cursor): Uri {
            val _id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
            val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            return ContentUris.withAppendedId(contentUri, _id)
        }
    }

    override suspend fun execute(parameters: Unit): List<Album> {
        val albumList: MutableList<Album> = mutableListOf()
        // The "external" Files table holds all media types; the selection argument narrows it to
        // images.
        val file = MediaStore.Files.getContentUri("external")

        val projection =
            if (isBlowAndroidQ) ALBUM_PROJECTION
            else ALBUM_PROJECTION_29

        val selection =
            if (isBlowAndroidQ) SELECTION_FOR_SINGLE_MEDIA_TYPE
            else SELECTION_FOR_SINGLE_MEDIA_TYPE_29

        val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())

        var queryCursor: Cursor? = null
        // If the application or its resolver is null, the cursor stays null and an empty list is
        // returned.
        ContextUtils.application?.contentResolver?.also { contentResolver ->
            queryCursor = contentResolver.query(
                file, projection, selection, selectionArgs,
                MediaStore.MediaColumns.DATE_TAKEN + " DESC"
            )
        }

        // The -1 default survives only when there is no cursor; each branch resets it to 0.
        var totalItemCount = -1
        var albumUri: Uri? = null

        // use closes the cursor after whichever branch runs.
        queryCursor?.use { cursor ->
            if (isBlowAndroidQ) {
                totalItemCount = 0
                var modelName: String?

                while (cursor.moveToNext()) {
                    val bucketId =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
                    modelName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))

                    if (modelName == null) {
                        modelName = Build.MODEL
                    }

                    albumUri = getAlbumUri(cursor)
                    // The per-bucket aggregate; buckets counting 3 and 5 give a total of 8 for
                    // "All".
                    val count =
                        cursor.getInt(cursor.getColumnIndex(Companion.COLUMN_COUNT))

                    albumList.add(Album(
                        id = "$bucketId",
                        coverPath = "$albumUri",
                        albumName = modelName,
                        count = count.toLong()
                    ))

                    totalItemCount += count
                }

                // Repositions to the first returned row so the "All" cover comes from it rather
                // than from the last bucket visited.
                if (cursor.moveToFirst()) {
                    albumUri = Companion.getAlbumUri(cursor)
                }

                val album = Album(
                    id = "-1",
                    coverPath = "${albumUri ?: ""}",
                    albumName = "All",
                    count = totalItemCount.toLong()
                )

                // With no images counted, no lone "All" entry is returned; the list is emptied
                // instead.
                if (totalItemCount < 1) {
                    albumList.clear()
                } else {
                    albumList.add(0, album)
                }
            } else {
                // From Android Q on, images are counted per bucket on the client
                val bucketCounts: MutableMap<Long, Long> = LinkedHashMap()
                // First pass: counts rows per bucket, keeping first-seen order; bucket ids 7, 9, 7
                // give {7=2, 9=1}.
                while (cursor.moveToNext()) {
                    val bucketId =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
                    val current = bucketCounts[bucketId]
                    bucketCounts[bucketId] = if (current == null) 1L else current + 1L
                }

                totalItemCount = 0
                albumUri = null

                // Second pass. Rows are ordered by DATE_TAKEN descending, so each bucket's first
                // row, its newest image, becomes its cover, and the first row overall becomes the
                // "All" cover.
                if (cursor.moveToFirst()) {
                    albumUri = Companion.getAlbumUri(cursor)
                    val addedBuckets: MutableSet<Long> = LinkedHashSet()

                    do {
                        val bucketId =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
                        // Only a bucket's first occurrence is turned into an Album, so each bucket
                        // appears once.
                        if (!addedBuckets.contains(bucketId)) {
                            val bucketDisplayName =
                                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                            val bucketUri = getAlbumUri(cursor)
                            // Non-null because the first pass counted every bucket id of this same
                            // cursor.
                            val count = bucketCounts[bucketId]!!

                            albumList.add(Album(
                                id = "$bucketId",
                                coverPath = bucketUri.toString(),
                                albumName = bucketDisplayName ?: Build.MODEL,
                                count = count
                            ))
                            addedBuckets.add(bucketId)

                            // With {7=2, 9=1}, the total becomes 3.
                            totalItemCount += count.toInt()
                        }
                    } while (cursor.moveToNext())
                }

                val album = Album(
                    id = "-1",
                    coverPath = "${albumUri ?: ""}",
                    albumName = "All",
                    count = totalItemCount.toLong()
                )

                if (totalItemCount < 1) {
                    albumList.clear()
                } else {
                    albumList.add(0, album)
                }
            }
        }
        // Buckets come in order of first appearance, preceded by "All" when any images exist.
        return albumList
    }
}
