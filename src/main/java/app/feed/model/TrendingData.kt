/*
 * Gson model of a trending keyword with its tab category, count and optional images;
 * trendingUserData alone carries no ApiField name.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class TrendingData(
    @ApiField("keyword") val keyword: String,
    @ApiField("tab_category") val tabCategory: Int,
    @ApiField("count") val count: Int,
    @ApiField("is_trending") val isTrending: Boolean,
    @ApiField("image_urls") val imageUrls: List<TrendingImage>?,
    val trendingUserData: TrendingUserData?
)
