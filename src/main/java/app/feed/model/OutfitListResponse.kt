package app.feed.model

import com.dorritor.circle.data.model.Outfit
import com.google.gson.annotations.SerializedName as ApiField

/**
 * Returns outfit posts.
 *
 * @param totalCount the outfit post total
 * @param resultCount the number of results
 * @param nextPageFlag whether there is a next page
 * @param page the index of the current page
 * @param result the list of outfit posts
 */
class OutfitListResponse(
    @ApiField("total_count") val totalCount: Int,
    @ApiField("result_count") val resultCount: Int,
    @ApiField("next_page_flg") val nextPageFlag: Boolean,
    @ApiField("page") val page: Int,
    @ApiField("result") val result: List<Outfit>
)
