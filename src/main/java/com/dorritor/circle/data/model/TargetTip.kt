package com.dorritor.circle.data.model

import F5.c_2

/**
 * Reads the same "id_outfit" key as TargetOutfit; comment may be absent.
 */
class TargetTip(
    @c_2("id_outfit")
    val tipId: Int,
    @c_2("source_image_url")
    val sourceImageUrl: String,
    @c_2("star_count")
    val starCount: Long,
    @c_2("comment")
    val comment: Comment?
)
