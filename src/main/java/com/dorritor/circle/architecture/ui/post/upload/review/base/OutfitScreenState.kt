/*
 * Holds the mutable state of the outfit upload review screen, and sourceType takes one of the
 * companion constants for media, edit or draft. The location defaults to an empty Location, which
 * LocationOutfitUploadReviewItem treats as no selection.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.base

import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.model.DetectObject

data class OutfitScreenState(
    var sourceType: Int,
    var imagePath: String? = null,
    var sourceImageFileName: String? = null,
    var caption: String? = null,
    var genderValue: Int = -1,
    var heightValue: Int = 0,
    var location: Location = Location("", "", false),
    var taggedItems: List<DetectObject> = arrayListOf(),
    var outfitId: Int = 0,
    var unit: Int? = null

) {
    companion object {
        const val SOURCE_TYPE_MEDIA = 1
        const val SOURCE_TYPE_EDIT = 2
        const val SOURCE_TYPE_DRAFT = 3
    }
}
