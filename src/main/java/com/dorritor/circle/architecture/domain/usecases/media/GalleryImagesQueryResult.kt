/*
 * Holds one page of gallery images and whether more follow.
 */
package com.dorritor.circle.architecture.domain.usecases.media

import com.dorritor.circle.data.model.GalleryImage

data class GalleryImagesQueryResult(
    val images: List<GalleryImage>,
    val hasNextPage: Boolean
)
