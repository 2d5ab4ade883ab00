package app.search

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.repository.SearchRepository

import io.reactivex.Single

class SearchUsersUseCase(
    private val searchRepository: SearchRepository
) : UseCase<Any, SuggestUserResult>(DefaultScheduler()) {

    override fun buildUseCaseSingle(params: Any): Single<SuggestUserResult> {
        // params must be a GetSuggestionsUserRequest; a wrong type throws ClassCastException
        // before the search starts.
        return fetchUsers(params as GetSuggestionsUserRequest)
    }

    fun fetchUsers(parameters: GetSuggestionsUserRequest): Single<SuggestUserResult> {
        // Arguments go out in query, limit, page order; the repository signature must keep this
        // order.
        return searchRepository.getSuggestionsUser(parameters.query, parameters.resultLimit, parameters.page)
    }
}
