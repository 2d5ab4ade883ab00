/*
 * Image file helpers: copying a content-URI image into a timestamped JPEG under the app's external
 * DCIM folder, publishing a file to the shared MediaStore, writing compressed drafts to private
 * storage, turning EXIF orientation into a rotation Matrix and checking free space. The copy paths
 * open a descriptor through the ContentResolver, wrap it in file streams and run copyStream,
 * logging and returning false when the stream copy fails. saveImageFileFromContentUri does its
 * copy on Dispatchers.IO and must be called from a coroutine; the other public calls block the
 * calling thread.
 */
package com.dorritor.circle.architecture.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import app.support.AppStarter
import com.dorritor.circle.data.source.LocalRepository
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

object FileUtils {

    /**
     * Only builds the path and does not create the file; two calls in the same millisecond yield
     * the same path.
     */
    private fun createRenleRiaFile(context: Context): File {
        // Millisecond-resolution timestamp in the file name.
        val timeStamp =
            SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(Calendar.getInstance().time)
        return File(getRenleRiaDirectory(context), "RenleRia_$timeStamp.jpg")
    }

    private fun getRenleRiaDirectory(context: Context): File {
        val ifr =
            File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM)!!, "RenleRia")
        if (!ifr.exists()) {
            // Creates missing parent folders too; an existing folder is reused as is.
            ifr.mkdirs()
        }
        return ifr
    }

    /**
     * Registers only a row with name and MIME type; the bytes are written afterwards by
     * copyFileToUri through the returned Uri, which is null when the insert fails.
     */
    private fun insertImageToMediaStore(context: Context, file: File): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // DATE_TAKEN is set only on API 29 and up, taken from the file's modification time in
            // milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified())
            }
        }
        return context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
    }

    /**
     * Returns false both when the descriptor cannot be opened (null) and when anything throws,
     * including the copy itself.
     */
    private suspend fun saveFileFromContentUri(
        context: Context,
        file: File,
        inputUri: Uri
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                // use closes the ParcelFileDescriptor after the finally block has closed both
                // streams.
                context.contentResolver.openFileDescriptor(inputUri, "r")?.use {
                    val fio = FileInputStream(it.fileDescriptor)
                    val out = FileOutputStream(file)
                    try {
                        copyStream(fio, out)
                        true
                    } catch (e: Exception) {
                        Logger.logException(e)
                        false
                    } finally {
                        out.close()
                        fio.close()
                    }
                } ?: false
            }
            // reports whether the copy completed
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Runs on the calling thread, and exceptions from openFileDescriptor reach the caller; only
     * failures during the copy are logged and turned into false.
     */
    private fun copyFileToUri(context: Context, file: File, saveUri: Uri): Boolean {
        Logger.info("SaveFile: ${file.name}")
        return context.contentResolver.openFileDescriptor(saveUri, "w")?.use {
            val fio = FileInputStream(file)
            val fo = FileOutputStream(it.fileDescriptor)
            try {
                copyStream(fio, fo)
                true
            } catch (e: Exception) {
                Logger.logException(e)
                false
            } finally {
                fo.close()
                fio.close()
            }
        } ?: false
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, then flushes; neither stream is closed, so
     * callers own closing both.
     */
    @Throws(IOException::class)
    fun copyStream(ist: InputStream, ost: OutputStream) {
        val buffer = ByteArray(4096)
        var length = ist.read(buffer)
        while (length != -1) {
            ost.write(buffer, 0, length)
            length = ist.read(buffer)
        }
        ost.flush()
    }

    /**
     * Accepts either a file path or a content URI string and returns a Matrix rotated by the angle
     * matching the EXIF orientation.
     */
    @Throws(IOException::class)
    fun getExifRotationMatrix(url: String): Matrix {
        //check width height
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        val file = File(url)
        // A bounds-only decode fills outWidth/outHeight without allocating pixels; a zero size
        // means the path is not a decodable file, so url is then parsed as a content URI.
        BitmapFactory.decodeFile(file.absolutePath, options)
        val hasNoBounds =
            options.outWidth == 0 ||
                    options.outHeight == 0
        //check img is from content uri or file
        val exifInterface: ExifInterface? = if (hasNoBounds) { //from content uri
            val inputStream =
                AppStarter.applicationContext()?.contentResolver?.openInputStream(
                    Uri.parse(
                        url
                    )
                )
            // Null when there is no application context or the stream cannot be opened, which
            // leaves the matrix unrotated.
            inputStream?.use { ExifInterface(it) }
        } else { //from file
            ExifInterface(file.absolutePath)
        }

        val matrix = Matrix()
        // runCatching absorbs a non-numeric orientation (toInt throws), so postRotate is skipped
        // and the matrix stays identity.
        exifInterface?.runCatching {
            val orientation = this.getAttribute(ExifInterface.TAG_ORIENTATION)?.toInt()
            // Mirrored orientations map to a plain rotation, e.g. ORIENTATION_TRANSVERSE gives
            // -90, and unlisted values such as ORIENTATION_NORMAL keep 0.
            var degree = 0
            //process the image rotation
            if (orientation != null && orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90
            } else if (orientation != null && orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180
            } else if (orientation != null && orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270
            } else if (orientation != null && orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL) {
                degree = 180
            } else if (orientation != null && orientation == ExifInterface.ORIENTATION_TRANSPOSE) {
                degree = 90
            } else if (orientation != null && orientation == ExifInterface.ORIENTATION_TRANSVERSE) {
                degree = -90
            }
            //add rotate degree in the matrix
            matrix.postRotate(degree.toFloat())
        } ?: matrix.postRotate(0f) //no exif data, keep the matrix without rotation
        return matrix
    }

    fun hasEnoughFreeSpace(): Boolean {
        val stats =
            StatFs(Environment.getDataDirectory().path)
        // Multiplies before dividing, in Long: 4096-byte blocks × 51200 free blocks = 209715200
        // bytes, / 1048576 = 200 MB, which passes the check; exactly 100 MB does not.
        val availableMB = stats.blockSizeLong * stats.availableBlocksLong / 1048576
        return availableMB > 100L
    }

    fun saveBitmapAsDraft(context: Context, bitmap: Bitmap): File? {
        val bos = ByteArrayOutputStream()
        // The whole JPEG at quality 50 is built in memory before any file is touched.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
        return try {
            // getDir creates the private drafts folder if missing; the UUID plus timestamp keeps
            // names unique, and the suffix comes from LocalRepository.ImageType.JPEG.
            val drafts = context.getDir("drafts", Context.MODE_PRIVATE)
            val draft = File(
                drafts,
                "renleria_draft_${UUID.randomUUID()}_${System.currentTimeMillis()}${LocalRepository.ImageType.JPEG.value}"
            )
            draft.createNewFile()
            FileOutputStream(draft).use { fos ->
                fos.write(bos.toByteArray())
                fos.flush()
            }
            draft
        } catch (e: IOException) {
            Logger.logIoException(e)
            null
        }
    }

    internal suspend fun saveImageFileFromContentUri(context: Context, uri: Uri?): File? {
        // Returns the target file only when the copy succeeded; otherwise null.
        uri?.let {
            val file = createRenleRiaFile(context)
            return if (saveFileFromContentUri(context, file, it)) file else null
        } ?: Logger.error("save photo with media store error!")
        return null
    }

    fun saveToMediaStore(context: Context, file: File): Boolean {
        // Inserts a MediaStore row for the file, then writes the file's bytes into that row's Uri;
        // a failed insert logs an error and yields false.
        return insertImageToMediaStore(context, file)?.let { uri ->
            return copyFileToUri(context, file, uri)
        } ?: run {
            Logger.error("save photo with media store error!")
            false
        }
    }
}
