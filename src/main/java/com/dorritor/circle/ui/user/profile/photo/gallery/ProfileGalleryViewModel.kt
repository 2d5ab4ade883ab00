/*
 * Pages images from the device gallery or a chosen album into one in-memory list, 50 per request.
 * Each loaded page is signalled through a subject that replays its latest value to new observers.
 * Scroll callbacks decide when to fetch the next page, and the loading and end-of-data flags stop
 * overlapping or useless requests. Call fetchAlbums before fetching any album index other than 0,
 * because album ids come from the cached album list.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery

import android.graphics.Bitmap
import android.provider.MediaStore

import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.LocalRepository

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

import java.util.ArrayList

import io.reactivex.Single

import v3.ImageRequestOptions

class ProfileGalleryViewModel(private val localRepository: LocalRepository,
                              private val albumAll: String) : ProfileGalleryContract {
    companion object {
        val externalImageUri: String = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
    }

    private val images = mutableListOf<GalleryImage>()
    private val loadedSubject = BehaviorSubject.create<Boolean>()
    private var page = 1
    private var reachedEnd = false
    private var loading = false
    private var albums: List<Album> = ArrayList()

    override fun observeLoaded(): BehaviorSubject<Boolean> = loadedSubject

    override fun saveBitmap(bitmap: Bitmap) = localRepository.saveImageToLocalFolder(bitmap, false)

    override fun decodeImageBitmap(imagePath: String): Single<Bitmap> {
        return localRepository.getImageBitmapResized(ImageRequestOptions(), imagePath)
    }

    /**
     * Caches the album list so fetchPhotos can map an album index to an album id.
     */
    override fun fetchAlbums() =
        localRepository.getAllAlbumFromGallery()
            .map { albums = it }
            .flatMap { Single.just(albums) }

    /**
     * The subject has already succeeded, so the repository query runs on each subscription. The
     * result is always true: an IndexOutOfBoundsException becomes an empty page and sets
     * reachedEnd, and other errors pass through.
     */
    override fun fetchPhotos(albumIndex: Int, pageIndex: Int): Single<Boolean> {
        val subject = SingleSubject.create<Boolean>()
        subject.onSuccess(true)
        return subject.flatMap {
            if (albumIndex == 0) {
                localRepository.selectImageFromGallery(externalImageUri, pageIndex, 50)
            } else {
                // Index 0 is handled above with the external URI. For example, albumIndex 2 reads
                // the id of albums[2].
                localRepository.getAllImagesFromAlbum(albums[albumIndex].id.toInt(), pageIndex, 50)
            }
        }.doOnSubscribe {
            if (pageIndex == 1) images.clear()
            loading = true
        }.doOnSuccess {
            // page holds the next page to request; a failed load never reaches this step.
            page += 1
            images.addAll(it)
            loadedSubject.onNext(true)
        }.onErrorReturn {
            val results = mutableListOf<GalleryImage>()

            // An index error means there are no more images to load
            if (it is IndexOutOfBoundsException) {
                reachedEnd = true
            } else {
                throw it
            }

            return@onErrorReturn results
        }.doFinally {
            loading = false
        }.flatMap {
            Single.just(true)
        }
    }

    /**
     * The image list is left alone here; the next page-1 fetch clears it.
     */
    override fun reset() {
        page = 1
        reachedEnd = false
    }

    override fun listImages(): List<GalleryImage> {
        return images
    }

    override fun onScrolled(albumIndex: Int, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (shouldLoadMore(firstVisibleItem, visibleItemCount, totalItemCount)) {
            fetchPhotos(albumIndex, page).subscribe()
        }
    }

    // Loads the next page when fewer than 30 items remain beyond the visible ones
    private fun shouldLoadMore(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) =
        (!reachedEnd && !loading) && (totalItemCount - firstVisibleItem <= visibleItemCount + 30)
}
