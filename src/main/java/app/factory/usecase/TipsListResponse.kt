/*
 * Gson model of one tips list page: the counts, the page number, a next-page flag and the TipsItem
 * entries.
 */
package app.factory.usecase

import com.google.gson.annotations.SerializedName as ApiField

data class TipsListResponse(
    @ApiField("total_count")
    var totalCount: Int,
    @ApiField("result_count")
    var resultCount: Int,
    @ApiField("page")
    var page: Int,
    @ApiField("next_page_flg")
    var nextPageFlg: Boolean,
    @ApiField("items")
    var tipsList: List<TipsItem>
    )
