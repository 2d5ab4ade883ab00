/*
 * Maps one trending keyword entry: its category tab, count, trending flag and nullable image list;
 * trendingUserData alone has no SerializedName annotation.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class TrendingData(
    @SerializedName("keyword")
    var keyword: String,

    @SerializedName("tab_category")
    var tabCategory: Int,

    @SerializedName("count")
    var count: Int,

    @SerializedName("is_trending")
    var isTrending: Boolean,

    @SerializedName("image_urls")
    var imageUrls: MutableList<TrendingImgData>?,

    var trendingUserData: TrendingUserData?
)
