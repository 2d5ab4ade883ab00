/*
 * Holds one page of saved similar items with a page number, counts and a next-page flag; the item
 * list may be null.
 */
package app.feed.model

import com.dorritor.circle.data.model.SimilarItem

data class SaveItemsResponse(
    @field:F5.c_2("result_count")val resultCount: Int,
    @field:F5.c_2("next_page_flg")val nextPageFlag: Boolean,
    @field:F5.c_2("page")val page: Int,
    @field:F5.c_2("total_count")val totalCount: Int,
    @field:F5.c_2("saved_items")val savedItems: List<SimilarItem>?,
)
