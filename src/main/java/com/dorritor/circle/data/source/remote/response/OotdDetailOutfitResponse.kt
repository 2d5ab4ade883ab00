/*
 * Holds one outfit's id and image URL from JSON.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class OotdDetailOutfitResponse (
    @SerializedName("id_outfit")
    val idOutfit: String,
    @SerializedName("source_image_url")
    val sourceImageUrl: String
) {
    /**
     * theme and outfits sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var theme: String = ""
    var outfits: List<OotdDetailOutfitResponse> = emptyList()
}
