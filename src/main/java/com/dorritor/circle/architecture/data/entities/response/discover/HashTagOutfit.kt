/*
 * Maps one outfit preview inside a hashtag; both the id and the image URL are nullable, so either
 * may be missing.
 */
package com.dorritor.circle.architecture.data.entities.response.discover

import com.google.gson.annotations.SerializedName as ApiField

data class HashTagOutfit constructor(
        @ApiField("id_outfit") val outfitId: Int?,@ApiField("source_image_url") val outfitUrl: String? = null
)
