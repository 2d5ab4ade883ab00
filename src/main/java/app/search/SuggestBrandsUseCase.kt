/*
 * Looks up brand suggestions through the app SearchRepository as a UseCase built with a
 * DefaultScheduler. buildUseCaseSingle takes an untyped parameter and casts it, so any argument
 * other than a GetSuggestionsBrandsParameter throws ClassCastException.
 */
package app.search

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.repository.SearchRepository

import io.reactivex.Single

class SuggestBrandsUseCase(
    private val searchRepository: SearchRepository
) : UseCase<Any, SuggestBrandResult>(DefaultScheduler()) {

    override fun buildUseCaseSingle(params: Any): Single<SuggestBrandResult> {
        return fetchBrands(params as GetSuggestionsBrandsParameter)
    }

    fun fetchBrands(parameter: GetSuggestionsBrandsParameter): Single<SuggestBrandResult> {
        return searchRepository.getSuggestBrands(parameter)
    }
}
