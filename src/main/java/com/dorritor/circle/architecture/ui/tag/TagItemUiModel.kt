/*
 * Bundles a gallery image with its item-detection response, and uses type to record whether it
 * came from a draft (1) or from media (2, the default); draft is null by default.
 */
package com.dorritor.circle.architecture.ui.tag

import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.remote.response.DetectItemResponse

data class TagItemUiModel(
    val type: Int = TYPE_FROM_MEDIA,
    val galleryImage: GalleryImage,
    val detectItemResponse: DetectItemResponse,
    val draft: Draft? = null
) {
    companion object {
        const val TYPE_FROM_DRAFT = 1
        const val TYPE_FROM_MEDIA = 2
    }
}
