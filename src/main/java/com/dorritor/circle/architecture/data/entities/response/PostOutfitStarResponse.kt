/*
 * Maps the "star_count" JSON key to a mutable count.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class PostOutfitStarResponse(
    @SerializedName("star_count")
    var starCount: Long
){
    /**
     * These body properties default to -1 and are left out of equals, hashCode and copy.
     */
    var outfitId = -1
    var position = -1
    var idPfItem = -1
}
