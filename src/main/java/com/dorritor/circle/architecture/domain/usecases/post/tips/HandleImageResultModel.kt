/*
 * Groups three GalleryImage lists: the old images, the current images, and those kept as errors.
 */
package com.dorritor.circle.architecture.domain.usecases.post.tips

import com.dorritor.circle.data.model.GalleryImage

data class HandleImageResultModel(
    val oldImageList: List<GalleryImage>,
    val imageList: List<GalleryImage>,
    val errorData: List<GalleryImage>
)
