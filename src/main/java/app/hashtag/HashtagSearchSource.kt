package app.hashtag

import com.dorritor.circle.architecture.data.api.RenleRiaService

import com.dorritor.circle.data.source.remote.response.SearchOutfitResponse
import io.reactivex.Single

/** Data source for hashtag search; calls RenleRiaService. */
class HashtagSearchSource(private val api: RenleRiaService) {

    /**
     * Parameter order differs from the service call: saveHistory moves to second position there.
     */
    @Suppress("LongParameterList")
    fun search(
        keyword: String,
        regions: List<String>?,
        genderIds: List<Int>?,
        minHeight: Int?,
        maxHeight: Int?,
        upColorCode: String?,
        bottomColorCode: String?,
        sorting: String?,
        saveHistory: Boolean?,
        page: Int,
        resultLimit: Int
    ): Single<SearchOutfitResponse> =
        api.searchHashtag(
            keyword, saveHistory, regions, genderIds,
            minHeight, maxHeight, upColorCode, bottomColorCode, sorting, resultLimit, page
        )
}
