/*
 * Declares RxJava-based image operations: fetching an upload task's image, loading a bitmap,
 * saving, compressing and caching bytes. The nested helper fills in defaults for two of them from
 * a bit mask before calling the instance method, and rejects any call that passes a non-null
 * trailing object.
 */
package app.renleria;

import android.graphics.Bitmap;

import com.dorritor.circle.data.source.LocalRepository;

import app.feed.model.BitmapFile;
import app.feed.model.FileUploadTask;
import app.feed.model.ImageLoadParameter;

import io.reactivex.Single;

public interface ImageRepository {
    Single fetchImage(FileUploadTask fileUploadTask);

    Single getImageBitmap(ImageLoadParameter imageLoadParameter, boolean isTemporary);

    Single saveImage(BitmapFile bitmapFile);

    Single compressBitmap(Bitmap bitmap, int maxFileSize);

    Single saveFileToCacheDir(byte[] bytes, String imageType);

    public static abstract class ImageRepositoryDefaults {

        /**
         * Bit 2 of i marks isTemporary as omitted; for example i = 2 forwards false whatever
         * isTemporary holds, while i = 0 forwards isTemporary unchanged.
         */
        public static Single getImageBitmap(ImageRepository destination, ImageLoadParameter imageLoadParameter, boolean isTemporary, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getImageBitmap");
            } else {
                return destination.getImageBitmap(imageLoadParameter, (i & 2) != 0 ? false : isTemporary);
            }
        }

        /**
         * Bit 2 of i marks imageType as omitted; for example i = 2 sends the JPEG value from
         * LocalRepository.ImageType, while i = 0 keeps the given imageType.
         */
        public static Single saveFileToCacheDir(ImageRepository destination, byte[] bytes, String imageType, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveFileToCacheDir");
            } else {
                return destination.saveFileToCacheDir(bytes, (i & 2) != 0 ? LocalRepository.ImageType.JPEG.getValue() : imageType);
            }
        }
    }
}
