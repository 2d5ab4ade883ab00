/*
 * Gson model of one page of outfit stars, with next_page_flg showing whether another page follows.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class GetOutfitStarsResponse(
    @ApiField("result_count") val resultCount: Int,
    @ApiField("page") val page: Int,
    @ApiField("next_page_flg") val nextPageFlag: Boolean,
    @ApiField("results") val results: List<OutfitStar>
)
