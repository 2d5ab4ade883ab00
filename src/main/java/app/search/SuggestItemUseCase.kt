package app.search

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.repository.SearchRepository

import io.reactivex.Single

class SuggestItemUseCase(
    private val searchRepository: SearchRepository
) : UseCase<Any, ItemPaging>(DefaultScheduler()) {

    /**
     * params must be a GetSuggestItemRequest; any other type throws ClassCastException before the
     * repository is called.
     */
    override fun buildUseCaseSingle(params: Any): Single<ItemPaging> {
        return fetchSuggestItems(params as GetSuggestItemRequest)
    }

    fun fetchSuggestItems(parameters: GetSuggestItemRequest): Single<ItemPaging> {
        return searchRepository.getSuggestItems(parameters)
    }
}
