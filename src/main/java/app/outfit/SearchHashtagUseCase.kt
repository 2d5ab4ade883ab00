package app.outfit

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import java.net.URLEncoder

class SearchHashtagUseCase(private val repository: OutfitRepository) :
    UseCase<SearchHashTagParams, HashtagSuggestionsResponse>(DefaultScheduler()) {
    override fun buildUseCaseSingle(parameters: SearchHashTagParams?): Single<HashtagSuggestionsResponse> {
        return searchHashtags(parameters!!)
    }

    fun searchHashtags(parameters: SearchHashTagParams): Single<HashtagSuggestionsResponse> {
        // Encodes the query, so spaces become "+" and '#' becomes "%23" before the query reaches
        // the repository.
        return repository.searchHashtags(URLEncoder.encode(parameters.keyword, "UTF-8"), parameters.resultLimit)
    }

    companion object
}
