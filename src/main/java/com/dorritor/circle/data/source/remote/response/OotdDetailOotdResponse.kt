/*
 * Pairs a theme with its decoded outfit list.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class OotdDetailOotdResponse(
    @SerializedName("theme")
    val theme: String,
    @SerializedName("outfits")
    val outfits: List<OotdDetailOutfitResponse>
) {
    /**
     * Sits outside the constructor, so equals, hashCode and copy ignore it; it starts false.
     */
    var hasLogged: Boolean = false
}
