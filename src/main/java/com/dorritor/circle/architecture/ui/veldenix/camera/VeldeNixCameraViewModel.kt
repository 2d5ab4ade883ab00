/*
 * Keeps the last image set through setImage. selectedImage exposes the same mutable LiveData, and
 * its setValue must be called on the main thread.
 */
package com.dorritor.circle.architecture.ui.veldenix.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.data.model.GalleryImage
import javax.inject.Inject

class VeldeNixCameraViewModel @Inject constructor() : ViewModel() {

    private val _selectedImage = MutableLiveData<GalleryImage>()

    val selectedImage = _selectedImage

    fun setImage(image: GalleryImage){
        selectedImage.value = image
    }

}
