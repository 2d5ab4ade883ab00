/*
 * Holds one page of favorite data with a total count, a page count, a next-page flag and a current
 * time value.
 */
package app.feed.model

import com.dorritor.circle.data.model.FavoriteData

data class FavoriteResponse(
    @field:F5.c_2("total_count")val totalCount: Int,
    @field:F5.c_2("result_count")val resultCount: Int,
    @field:F5.c_2("next_page_flg")val nextPageFlg: Boolean,
    @field:F5.c_2("current_time")val currentTime: Long,
    @field:F5.c_2("result")val result: List<FavoriteData>,
)
