package app.hashtag

import com.dorritor.circle.architecture.data.api.RenleRiaService

import io.reactivex.Single

/** Data source for hashtag search; calls RenleRiaService. */
class HashtagSearchSource(private val api: RenleRiaService) {

    /**
     * Parameter order differs from the service call: exactMatch moves to second position there.
     */
    @Suppress("LongParameterList")
    fun search(
        keyword: String,
        includeTag: List<String>?,
        excludeTag: List<String>?,
        minCount: Int?,
        maxCount: Int?,
        sortBy: String?,
        sortOrder: String?,
        lang: String?,
        exactMatch: Boolean?,
        page: Int,
        perPage: Int
    ): Single<*> =
        api.searchHashtag(
            keyword, exactMatch, includeTag, excludeTag,
            minCount, maxCount, sortBy, sortOrder, lang, page, perPage
        )
}
