/*
 * Groups a width and a height with a list of gallery images.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import com.dorritor.circle.data.model.GalleryImage

data class HandleImageModel(
    val width: Int,
    val height: Int,
    val list: List<GalleryImage>
)
