/*
 * Input for one image upload; currentIndex is mutable, unlike the file and the type.
 */
package com.dorritor.circle.architecture.domain.usecases.post.tips

import java.io.File

data class ImageUploadParams(
    val imageFile: File,
    val imageType: Int,
    var currentIndex: Int,
)
