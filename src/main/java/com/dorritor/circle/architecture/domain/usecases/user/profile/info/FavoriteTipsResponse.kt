/*
 * Holds one page of favorite tips decoded by Gson. Each field reads the snake_case JSON key named
 * in its SerializedName, and the items array becomes tipsList.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.architecture.domain.usecases.tipslist.TipsItem

data class FavoriteTipsResponse(
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("next_page_flg")
    val nextPageFlg: Boolean,
    @SerializedName("items")
    val tipsList: List<TipsItem>
)
