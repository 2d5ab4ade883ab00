/*
 * Contract for a photo picker's data source. It lists albums and loads album photos page by page
 * as RxJava Singles, exposes the current selection through a BehaviorSubject, takes a crop area
 * and saves a cropped bitmap. DefaultImpls supplies the default page argument for
 * getPhotosFromAlbum.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery;

import android.graphics.Bitmap;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public interface PhotoGalleryRepository {
	Single getAlbums();

	BehaviorSubject getSelectionSubject();

	Single getPhotosFromAlbum(int albumIndex, int page);

	Single loadAlbumPhoto(String bucketId);

	Single savePhoto(Bitmap croppedBitmap);

	void setCropArea(int top, int bottom, int left, int right);

	/**
	 * Returns the selected photo items.
	 */
	List getSelectedPhotos();

	void clearSelection();

	abstract class DefaultImpls {

		// Page falls back to 1 when bit 1 of the mask is set.
		public static Single getPhotosFromAlbum$default(PhotoGalleryRepository repository, int albumIndex, int page, int mask, Object handler) {
			// A non-null handler marks a super call, which is refused with
			// UnsupportedOperationException before any default is applied.
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPhotosFromAlbum");
			} else {
				// Example: mask 2 with page 7 calls getPhotosFromAlbum(albumIndex, 1), while mask
				// 0 passes 7 through; other mask bits have no effect.
				if ((mask & 2) != 0) {
					page = 1;
				}

				return repository.getPhotosFromAlbum(albumIndex, page);
			}
		}
	}
}
