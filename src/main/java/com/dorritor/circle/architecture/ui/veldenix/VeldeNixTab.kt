/*
 * Defines a photo library tab and a camera tab, each holding its label's string resource id.
 */
package com.dorritor.circle.architecture.ui.veldenix

import com.fastretailing.renleria.R

enum class VeldeNixTab(val text: Int) {
    PHOTO_LIBRARY(R.string.photoLibrary_tabBar_text),
    CAMERA(R.string.camera_tabBar_text)
}
