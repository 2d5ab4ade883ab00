/*
 * Pairs a suggested user with their latest outfit, which may be null.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class UserSuggested(@SerializedName("latest_outfit") var latestOutfit: LatestOutfit?,
                         @SerializedName("user_app") var userApp: UserApp) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts false.
     */
    var isFollowing: Boolean = false
}
