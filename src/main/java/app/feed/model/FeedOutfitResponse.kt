/*
 * Holds one feed page: the outfit list, its result count, a next-page flag, a next max feed
 * datetime value and a following count.
 */
package app.feed.model

data class FeedOutfitResponse(
    @field:F5.c_2("result_count")
    val resultCount: Int,
    @field:F5.c_2("next_page_flg")
    val nextPageFlag: Boolean,
    @field:F5.c_2("next_max_feed_datetime")
    val nextMaxFeedDatetime: Long,
    @field:F5.c_2("following_count")
    val followingCount: Int,
    @field:F5.c_2("outfit_list")
    val outfitList: List<FeedOutfit>,
)
