/*
 * Maps a recommended user, their follow state and their latest outfits from JSON.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class RecommendationItem(
    @SerializedName("user_app")
    var userApp: RecommendationUser,
    @SerializedName("is_following")
    var isFollowing: Boolean,
    @SerializedName("latest_outfits")
    var lastestOutfits: List<RecommendationOutfit>
){
    /**
     * Declared in the body, so hasLogged is left out of equals, hashCode and copy.
     */
    var hasLogged: Boolean = false
}
