/*
 * Holds one decoded page of tips with the total and returned counts, and the page number. The
 * next_page_flg field says whether another page can be requested.
 */
package com.dorritor.circle.architecture.domain.usecases.tipslist

import com.google.gson.annotations.SerializedName

data class TipsListResponse (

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
