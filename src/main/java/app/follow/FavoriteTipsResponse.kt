/*
 * Page of tips results that Gson reads from the keys named in ApiField: totals, page number, a
 * next-page flag and the items. Every field has a default.
 */
package app.follow

import app.factory.usecase.TipsItem
import com.google.gson.annotations.SerializedName as ApiField

data class FavoriteTipsResponse(
    @ApiField("total_count")
    var totalCount: Int = 0,

    @ApiField("result_count")
    var resultCount: Int = 0,

    @ApiField("page")
    var page: Int = 0,

    @ApiField("next_page_flg")
    var nextPageFlg: Boolean = false,

    @ApiField("items")
    var tipsList: List<TipsItem> = emptyList()
)
