/*
 * Carries the album and page number used to query gallery images.
 */
package com.dorritor.circle.architecture.domain.usecases.media

import com.dorritor.circle.architecture.gallery.Album

data class GalleryImagesQueryParams(
    val album: Album,
    val page : Int
)
