/*
 * Opens an image stream for a content Uri. It first asks uriQuerier for a file path, then opens
 * that file through the ContentResolver using a file Uri. getOrientation separately reads the
 * orientation from the content Uri with Glide's ImageHeaderParserUtils, using the injected parser
 * list and array pool. FileService handles existence checks, length and File creation, and the
 * four-argument constructor shares one default instance of it. Failures become null or -1. The
 * exception is a NullPointerException while opening the file, which is rethrown as
 * FileNotFoundException.
 */
package image.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParserUtils;

import pool.ArrayPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

class ThumbStreamOpener {
   private final ArrayPool arrayPool;
   private final ContentResolver contentResolver;
   private final FileService fileService;
   private final List parsers;
   private final UriQuerier uriQuerier;
   private static final FileService DEFAULT_FILE_SERVICE = new FileService();

   ThumbStreamOpener(
           List parsers, UriQuerier uriQuerier, ArrayPool arrayPool, ContentResolver contentResolver) {
      this(parsers, DEFAULT_FILE_SERVICE, uriQuerier, arrayPool, contentResolver);
   }

   ThumbStreamOpener(
           List parsers, FileService fileService, UriQuerier uriQuerier, ArrayPool arrayPool, ContentResolver contentResolver) {
      this.fileService = fileService;
      this.uriQuerier = uriQuerier;
      this.arrayPool = arrayPool;
      this.contentResolver = contentResolver;
      this.parsers = parsers;
   }

   /**
    * Returns column 0 of the first row. It returns null when the cursor is null or empty, or when
    * the query throws SecurityException. The cursor is closed on every path.
    */
   private String queryFilePath(Uri uri) {
      Cursor cursor = null;
      try {
         cursor = this.uriQuerier.query(uri);
         if (cursor != null && cursor.moveToFirst()) {
            return cursor.getString(0);
         }
         return null;
      } catch (SecurityException e) {
         if (Log.isLoggable("ThumbStreamOpener", 3)) {
            Objects.toString(uri);
         }
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   private boolean isNonEmptyFile(File file) {
      // Existence is checked first, so getLength is only called for files that exist; a
      // zero-length file is treated as unusable.
      return this.fileService.exists(file) && 0L < this.fileService.getLength(file);
   }

   int getOrientation(Uri uri) {
      InputStream is = null;

      int orientation;
      try {
         is = this.contentResolver.openInputStream(uri);
         orientation = ImageHeaderParserUtils.getOrientation(this.parsers, is, this.arrayPool);
      } catch (NullPointerException | IOException e) {
         if (Log.isLoggable("ThumbStreamOpener", 3)) {
            Objects.toString(uri);
         }

         // -1 is returned when opening or parsing throws NullPointerException or IOException. The
         // stream is still closed in finally, and any error from close is ignored.
         orientation = -1;
      } finally {
         if (is != null) {
            try {
               is.close();
            } catch (IOException ignored) {
            }
         }

      }

      return orientation;
   }

   public InputStream openInputStream(Uri uri) throws FileNotFoundException {
      String filePath = this.queryFilePath(uri);
      InputStream inputStream = null;
      // Example: a null or empty path, or a path to a zero-byte file, ends in return null without
      // an exception, so callers must check for null.
      if (!TextUtils.isEmpty(filePath)) {
         File file = this.fileService.getFile(filePath);
         if (this.isNonEmptyFile(file)) {
            Uri fileUri = Uri.fromFile(file);

            try {
               inputStream = this.contentResolver.openInputStream(fileUri);
            } catch (NullPointerException e) {
               String message = "NPE opening uri: " + uri + " -> " + fileUri;
               throw (FileNotFoundException)(new FileNotFoundException(message)).initCause(e);
            }

            return inputStream;
         }
      }

      return null;
   }
}
