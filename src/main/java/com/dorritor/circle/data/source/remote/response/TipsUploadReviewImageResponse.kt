package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * The url property carries the source_image_url key. Width and height are kept beside it as Int
 * values.
 */
data class TipsUploadReviewImageResponse(
    @c_2("id") val id: Int,
    @c_2("source_image_url") val url: String,
    @c_2("width") val width: Int,
    @c_2("height") val height: Int,
)
