/*
 * Pairs a suggested user with an optional latest outfit.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class UserSuggested(
        @field:ApiField("latest_outfit")
        var latestOutfit: LatestOutfit?,
        @field:ApiField("user_app")
        var userApp: UserApp) {
    /**
     * Because these flags are declared in the body, data-class equals, hashCode and copy ignore
     * them.
     */
    var isFollowing = false
    var isRequesting = false
    var isPullRefresh = false
}
