/*
 * Searches hashtag suggestions, URL-encoding the keyword as UTF-8 before it reaches
 * OutfitRepository.
 */
package app.outfit

import com.dorritor.circle.data.source.remote.response.HashtagResponse as HashtagSuggestionsResponse
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import java.net.URLEncoder

class SearchHashtagUseCase(private val repository: OutfitRepository) :
    SingleUseCase<SearchHashTagParams, HashtagSuggestionsResponse>() {
    override fun execute(parameter: SearchHashTagParams): Single<HashtagSuggestionsResponse> {
        return searchHashtags(parameter)
    }

    fun searchHashtags(parameters: SearchHashTagParams): Single<HashtagSuggestionsResponse> {
        // URLEncoder uses form encoding, so for example "red dress" is sent as "red+dress" and "#"
        // becomes "%23".
        return repository.searchHashtags(URLEncoder.encode(parameters.keyword, "UTF-8"), parameters.resultLimit)
    }

    companion object
}
