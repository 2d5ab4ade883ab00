/*
 * Sealed base that adds only the IGalleryImage contract; GalleryImage extends it.
 */
package com.dorritor.circle.data.model

sealed class GalleryImageData : IGalleryImage
