/*
 * Maps a keyword search reply to a private count and a non-null list of TrendingData.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class KeywordSearchResult(
    @ApiField("result_count")
    private var resultCount: Int,
    @ApiField("keywords")
    var keywords: List<TrendingData>
) {
    /**
     * The printed label is InitialPageTrendingEntity, and the list appears as keyWords.
     */
    override fun toString(): String = "InitialPageTrendingEntity(resultCount=$resultCount, keyWords=$keywords)"
}
