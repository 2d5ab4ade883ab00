/*
 * Holds the gallery image for the camera screen; it stays null until a caller sets it.
 */
package com.dorritor.circle.architecture.ui.media.camera

import androidx.lifecycle.ViewModel
import com.dorritor.circle.data.model.GalleryImage
import javax.inject.Inject

class CameraViewModel @Inject constructor() : ViewModel() {
    var galleryImage: GalleryImage? = null
}
