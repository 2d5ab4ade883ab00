/*
 * One page of similar outfits, with paging state and a server time.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField
import com.dorritor.circle.data.model.Outfit

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses; missing
 * keys keep these values, so an absent next_page_flg stays true.
 */
data class SimilarOutfitResponse(
    @field:ApiField("total_count") var totalCount: Int = 0,
    @field:ApiField("page") var page: Int = 0,
    @field:ApiField("next_page_flg") var nextPageFlag: Boolean = true,
    @field:ApiField("similar_outfit_list")  var similarOutfits: List<Outfit>? = null,
    @field:ApiField("current_time") var currentTime: Long = 0
)
