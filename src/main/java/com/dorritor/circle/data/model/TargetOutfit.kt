package com.dorritor.circle.data.model

import F5.c_2

/**
 * JSON-mapped outfit target; width and height are not in the payload and start at 0.
 */
class TargetOutfit(
    @c_2("id_outfit")
    val idOutfit: Int,
    @c_2("source_image_url")
    val sourceImageUrl: String,
    @c_2("star_count")
    val starCount: Long,
    @c_2("comment")
    val comment: Comment
) {

    /**
     * Filled in after parsing, so 0 means not yet known.
     */
    var width: Int = 0
    var height: Int = 0

}
