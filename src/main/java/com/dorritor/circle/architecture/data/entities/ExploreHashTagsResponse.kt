/*
 * Maps one page of hashtags with count, page, next-page flag and a list whose items may be null;
 * all defaults apply for keys absent from JSON.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class ExploreHashTagsResponse(
        @SerializedName("result_count") val count: Int = 0,
        @SerializedName("page") val currentPage: Int = 0,
        @SerializedName("next_page_flg") val hasNextPage: Boolean = false,
        @SerializedName("hashtag_list") val hashTags: List<HashTag?> = emptyList()
)
