/*
 * Gson-mapped page of favorites holding total and result counts, a next-page flag, a server
 * timestamp, and the imported FavoriteData entries from "result".
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.FavoriteData

data class FavoriteResponse(
    @SerializedName("total_count")
    var totalCount: Int,
    @SerializedName("result_count")
    var resultCount: Int,
    @SerializedName("next_page_flg")
    var nextPageFlg: Boolean,
    @SerializedName("current_time")
    var currentTime: Long,
    @SerializedName("result")
    var result: List<FavoriteData>
)
