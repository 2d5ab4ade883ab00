/*
 * Maps one paged outfit result from JSON: the result count, the page number, a next-page flag and
 * the Outfit items.
 */
package com.dorritor.circle.architecture.data.entities.response.discover

import com.google.gson.annotations.SerializedName as ApiField

data class DiscoverOutfitsResponse(
    @ApiField("result_count")
    val resultCount: Int,
    @ApiField("page")
    val page: Int,
    @ApiField("next_page_flg")
    val nextPageFlg: Boolean,
    @ApiField("items")
    val outfits: List<Outfit>
)
