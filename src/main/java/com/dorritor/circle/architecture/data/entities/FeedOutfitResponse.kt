/*
 * Gson-mapped feed page holding the outfit list, result and following counts, and a next-page flag
 * paired with the next_max_feed_datetime value.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class FeedOutfitResponse(
    @SerializedName("result_count")
    var resultCount: Int,
    @SerializedName("next_page_flg")
    var nextPageFlag: Boolean,
    @SerializedName("next_max_feed_datetime")
    var nextMaxFeedDatetime: Long,
    @SerializedName("following_count")
    var followingCount: Int,
    @SerializedName("outfit_list")
    var outfitList: List<FeedOutfit>
)
