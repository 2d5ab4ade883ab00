/*
 * Wraps a nullable list of TrendingUserData under the JSON key items.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class TrendingUserList(
    @ApiField("items")
    var items: List<TrendingUserData>?
) {
    /**
     * The printed label is InitialPageTrendingUserEntity, with the list shown as trendingUsers.
     */
    override fun toString(): String = "InitialPageTrendingUserEntity(trendingUsers=$items)"
}
