/*
 * Holds the gallery image chosen for a tips preview and signals changeEvent whenever the device's
 * external image store changes. The observer is registered on demand and unregistered in
 * onCleared, so it lives at most as long as the view model.
 */
package com.dorritor.circle.architecture.ui.tips.preview

import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.extension.registerGalleryObserver
import com.dorritor.circle.data.model.GalleryImage
import logging.Logger
import com.dorritor.circle.architecture.utils.ContextUtils

class PostTipsPreviewViewModel : ViewModel() {
    private val changeSignal = MutableLiveData<Unit>()
    val changeEvent: MutableLiveData<Unit> = changeSignal
    private var contentObserver: ContentObserver? = null
    private var galleryImage: GalleryImage? = null

    fun getGalleryImage(): GalleryImage? {
        return galleryImage
    }

    fun setGalleryImage(galleryImage: GalleryImage?) {
        this.galleryImage = galleryImage
    }

    fun registerContentResolverObserve() {
        // Guards against registering a second observer on repeated calls.
        if (contentObserver == null) {
            // Throws if ContextUtils has no application set.
            val application = ContextUtils.application!!
            contentObserver = application.contentResolver.registerGalleryObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ) { selfChange, uri, flags ->
                onGalleryChanged()
                Logger.log("Gallery : Change")
            }
        }
    }

    private fun onGalleryChanged() {
        // Uses setValue, so the callback must arrive on the main thread.
        changeSignal.value = Unit
    }

    override fun onCleared() {
        contentObserver?.let { observer ->
            ContextUtils.application?.contentResolver?.unregisterContentObserver(observer)
        }
        contentObserver = null
        super.onCleared()
    }
}
