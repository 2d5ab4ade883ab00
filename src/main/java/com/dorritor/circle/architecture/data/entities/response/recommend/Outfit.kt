/*
 * One outfit entry read from JSON: its id and an image URL that may be null.
 */
package com.dorritor.circle.architecture.data.entities.response.recommend

import com.google.gson.annotations.SerializedName as ApiField

data class Outfit(
    @ApiField("id_outfit")
    val outfitId: Int,
    @ApiField("source_image_url")
    val sourceImageUrl: String?
)
