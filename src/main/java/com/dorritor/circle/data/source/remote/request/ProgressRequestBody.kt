/*
 * Uploads a local file as an OkHttp request body and reports cumulative percent progress through
 * an optional BehaviorSubject. contentType derives the MIME type from the file extension, and
 * contentLength reports the file size, which has to agree with the bytes writeTo copies into the
 * sink. writeTo completes the subject when it finishes, so each instance reports a single upload.
 */
package com.dorritor.circle.data.source.remote.request

import okio.BufferedSink
import android.webkit.MimeTypeMap
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ProgressRequestBody(progressListen: BehaviorSubject<Int>?,
                          private val file: File) : RequestBody(), Serializable {

    private val progressListen = progressListen

    private fun getMimeType(file: File): String {
        var mimeType: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.toString())
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
        }
        if (mimeType == null) mimeType = "image/*"

        return mimeType
    }

    override fun contentType(): MediaType? {
        // toMediaTypeOrNull yields null rather than throwing if the string cannot be parsed.
        return getMimeType(file).toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    /**
     * Copies the file in 2048-byte chunks. A 5000-byte file emits 40, 81 and 100 percent. The
     * subject is completed in finally; an IOException is rethrown so the request fails.
     */
    override fun writeTo(sink: BufferedSink) {
        val fileSize = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val `in` = FileInputStream(file)
        var uploaded: Long = 0
        var total: Int

        try {
            total = `in`.read(buffer)
            // For an empty file the first read returns -1, so the loop never divides by a zero
            // fileSize.
            while (total != -1) {
                uploaded += total.toLong()
                sink.write(buffer, 0, total)
                total = `in`.read(buffer)
                progressListen?.onNext((MAX_PERCENT * uploaded / fileSize).toInt())
                sink.flush()
            }
        } catch (ioException: IOException) {
            // Upload errors are rethrown to the caller; the subject is still completed below
            throw ioException
        } finally {
            progressListen?.onComplete()
            `in`.close()
        }
    }

    companion object {

        private const val MAX_PERCENT = 100
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
