package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * ハッシュタグ検索overall respnse
 *
 * @param count 件数
 * @param currentPage ページ番号
 * @param hasNextPage 次のページがあるかどうか
 * @param hashTags ハッシュタグ検索結果
 */
class HashtagSearchResult(
    @ApiField("result_count") private val count: Int = 0,
    @ApiField("page") private val currentPage: Int = 0,
    @ApiField("next_page_flg") private val hasNextPage: Boolean = false,
    @ApiField("hashtag_list") val hashTags: List<HashTag> = emptyList()
)
