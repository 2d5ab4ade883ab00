/*
 * Activity-level or screen-level holder that lets screens share a text message and a selected
 * image. It exposes each as a read-only LiveData of Event values.
 */
package com.dorritor.circle.architecture.ui.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.data.model.GalleryImage

/**
 * Holds text and selected-image events together with the selected index.
 */
class GalleryStateViewModel : ViewModel() {

    private val _text = MutableLiveData<Event<String?>>()
    val textLiveData: LiveData<Event<String?>> = _text

    private val _image = MutableLiveData<Event<GalleryImage>>()
    val selectedImageLiveData: LiveData<Event<GalleryImage>> = _image

    /**
     * Starts at 1, not 0.
     */
    var selectedIndex = 1

    fun postText(message: String?) {
        // Assigning value sets it synchronously, so this must be called on the main thread. The
        // same goes for postSelectedImage.
        _text.value = Event(message)
    }

    fun postSelectedImage(galleryImage: GalleryImage) {
        _image.value = Event(galleryImage)
    }
}
