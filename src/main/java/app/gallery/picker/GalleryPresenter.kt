/*
 * Supplies the picker's albums and paged images from LocalRepository, keeping all loaded images in
 * one growing list and signalling each new page through imagesSubject. A non-zero album index is
 * looked up in the albums cached by loadAlbums, so loadAlbums has to finish before those albums
 * are paged; index 0 pages all external images. loadImages advances the page, loading and
 * endReached state, reset rewinds it, and onScrolled asks for the next page as the list nears its
 * end.
 */
package app.gallery.picker

import android.graphics.Bitmap
import android.provider.MediaStore
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.architecture.ui.media.AlbumItem
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import com.bumptech.glide.request.RequestOptions

class GalleryPresenter(
    private val localRepository: LocalRepository,
    private val albumAll: String
) : AlbumItem {
    /**
     * Set only when loading fails with IndexOutOfBoundsException; after that, onScrolled loads
     * nothing until reset.
     */
    private var endReached = false
    private var loading = false
    /**
     * Cleared when a page-1 load is subscribed and appended to on every successful page; getImages
     * hands out this same list.
     */
    private val images = mutableListOf<GalleryImage>()
    /**
     * A BehaviorSubject replays the last value, so a late subscriber still hears that images have
     * changed.
     */
    private val imagesSubject = BehaviorSubject.create<Boolean>()
    private var page = 1
    private var albums = listOf<Album>()

    override fun loadBitmap(imagePath: String) = localRepository.getImageBitmapResized(
        RequestOptions(),
        imagePath
    )

    override fun getImagesSubject() = imagesSubject

    override fun saveBitmap(bitmap: Bitmap) = localRepository.saveImageToLocalFolder(bitmap, false)

    override fun loadAlbums(): Single<List<Album>> {
        // map caches the list and yields Unit; flatMap then re-emits the cached list, so callers
        // get the albums and the cache is filled as a side effect.
        return localRepository.getAllAlbumFromGallery()
            .map {
                albums = it
            }.flatMap {
                Single.just(albums)
            }
    }

    override fun loadImages(albumIndex: Int, page: Int): Single<Boolean> {
        val take = 50

        // The subject succeeds at once, so the repository query in flatMap runs only when the
        // returned Single is subscribed, once per subscription.
        return SingleSubject.create<Boolean>()
            .also { it.onSuccess(true) }
            .flatMap {
                if (albumIndex == 0) {
                    localRepository.selectImageFromGallery(
                        externalImagesUri,
                        page,
                        take
                    )
                } else {
                    // This reads the albums cached by loadAlbums; an index past them throws inside
                    // flatMap and reaches onErrorReturn below.
                    localRepository.getAllImagesFromAlbum(albums[albumIndex].id.toInt(), page, take)
                }
            }.doOnSubscribe {
                // This page is the argument, not the field: loading page 1 starts the image list
                // over.
                if (page == 1) {
                    images.clear()
                }
                loading = true
            }.doOnSuccess {
                // this.page is the field, so each success moves the next scroll load one page on,
                // whatever page was passed in.
                this.page ++
                images.addAll(it)
                imagesSubject.onNext(true)
            }.onErrorReturn {
                if (it is IndexOutOfBoundsException) {
                    endReached = true
                }
                mutableListOf()
            }.doFinally {
                // Runs after success or error alike, so shouldLoadMore can fire again either way.
                loading = false
            }.flatMap {
                Single.just(true)
            }
    }

    override fun reset() {
        page = 1
        endReached = false
    }

    override fun getImages() = images

    override fun onScrolled(
        albumIndex: Int,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // For example 100 items, first visible 40 and 30 visible gives 60 <= 60, so the next page
        // loads.
        if (shouldLoadMore(firstVisibleItem, visibleItemCount, totalItemCount)) {
            loadImages(albumIndex, page).subscribe()
        }
    }

    // Loads the next page once at most 30 items remain below the visible ones
    private fun shouldLoadMore(
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) = !endReached && !loading &&
        (totalItemCount - firstVisibleItem <= visibleItemCount + 30)

    companion object {
        private val externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
    }
}
