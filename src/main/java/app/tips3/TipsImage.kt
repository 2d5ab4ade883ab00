package app.tips3

import F5.c_2

/**
 * One image of a tips post. tagged items link to it by tipsImageId.
 */
data class TipsImage(
    @c_2("id") val tipsImageId: Int,
    @c_2("source_image_url") val tipsImageUrl: String,
    @c_2("width") val width: Int,
    @c_2("height") val height: Int
)
