/*
 * Holds what the gallery and camera screens pass to each other: a chosen image path and a chosen
 * GalleryImage, each wrapped in an Event, plus the camera lens facing as a plain field. The
 * setters assign LiveData.value, so they must be called on the main thread.
 */
package com.dorritor.circle.architecture.ui.media

import androidx.camera.core.CameraSelector
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.data.model.GalleryImage
import javax.inject.Inject

class BaseGallerySharedViewModel @Inject constructor() : ViewModel() {

    private val _imagePath = MutableLiveData<Event<String>>()
    val imagePath : LiveData<Event<String>> = _imagePath
    fun sendImagePath(path:String) {
        _imagePath.value = Event(path)
    }

    private val _galleryImage = MutableLiveData<Event<GalleryImage>>()
    val galleryImage : LiveData<Event<GalleryImage>> = _galleryImage
    fun setGalleryImage(galleryImage: GalleryImage) {
        _galleryImage.value =  Event(galleryImage)
    }

    /**
     * Starts on the back lens and is not observable; readers get whatever was last stored for as
     * long as this view model lives.
     */
    var cameraLensFacing : Int = CameraSelector.LENS_FACING_BACK
}
