/*
 * Forwards search suggestion requests to RenleRiaService, and each method returns the service's Rx
 * stream untouched. Two methods take parameter objects and unpack their fields into positional
 * service arguments, so the order in those calls must match the service signature. The rest pass
 * their arguments straight through.
 */
package com.dorritor.circle.architecture.data.repositories.search.suggestion

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestItemRequest
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionsBrandsParameter
import com.dorritor.circle.data.model.TextSearchSuggestionUserListResponse
import com.dorritor.circle.data.source.remote.request.PutKeywordHistory
import com.dorritor.circle.data.source.remote.response.GetSuggestItemResponse
import com.dorritor.circle.data.source.remote.response.SearchSuggestionResponse
import com.dorritor.circle.data.source.remote.response.SuggestBrandResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class SearchSuggestionRepository @Inject constructor(private val api: RenleRiaService) {

    fun getSuggestions(query: String, category: Int?): Single<SearchSuggestionResponse> = api.getTextSearchSuggestion(query, category)

    /**
     * If the caller omits them, resultLimit is 10 and page is 1, so a plain
     * getSuggestionsUsers(query) asks for the first page of ten.
     */
    fun getSuggestionsUsers(query: String, resultLimit : Int = 10, page: Int = 1): Single<TextSearchSuggestionUserListResponse> = api.getSuggestionsUsers(query, resultLimit, page)

    fun putKeywordHistory(putKeywordHistory: PutKeywordHistory): Completable = api.putKeyWordHistory(putKeywordHistory)

    /**
     * Fields are passed positionally as brandName, gender, excludeMyCloset, page, resultLimit, and
     * this order has to line up with the service method's parameters.
     */
    fun getSuggestItem(param: GetSuggestItemRequest): Single<GetSuggestItemResponse> = api.getSuggestItem(param.brandName, param.gender, param.excludeMyCloset, param.page, param.resultLimit)

    /**
     * Here limit is passed before keyword.
     */
    fun getSuggestBrandItem(param: GetSuggestionsBrandsParameter): Single<SuggestBrandResponse> = api.getSuggestBrands(param.limit, param.keyword)

}
