/*
 * One page of outfit search results mapped by Gson; the count comes from result_count and the
 * outfits from outfit_list.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField
import com.dorritor.circle.data.model.Outfit

/**
 * currentTime and page are nullable, so a missing key leaves them null.
 */
data class SearchOutfitResponse(
    @field:ApiField("result_count") val totalCount: Int,
    @field:ApiField("current_time") val currentTime: Long?,
    @field:ApiField("page") var page: Int?,
    @field:ApiField("next_page_flg") var nextPageFlag: Boolean,
    @field:ApiField("outfit_list") val outfits: List<Outfit>
)
