/*
 * Contract for a gallery view model. Albums and photos load as RxJava Singles, with a page
 * argument for photos. loadMoreGalleryImage takes the list's scroll figures, and triggerOnLoadMore
 * exposes a BehaviorSubject of Booleans.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery

import android.graphics.Bitmap

import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.GalleryImage

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

interface ProfileGalleryVMContract {
    fun loadMoreGalleryImage(position: Int, visibleItemCount: Int, pastVisibleItems: Int, totalItemCount: Int)
    /**
     * When page is left out, it defaults to 1.
     */
    fun getPhotosFromAlbum(position: Int, page: Int = 1): Single<Boolean>
    fun getBitmapImage(imagePath: String): Single<Bitmap>
    fun saveBitmapInCache(bitmap: Bitmap): Single<String>

    fun triggerOnLoadMore(): BehaviorSubject<Boolean>
    fun getAlbums(): Single<List<Album>>

    fun getGalleryImages(): List<GalleryImage>
    fun resetAlbum()
}
