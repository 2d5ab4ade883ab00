/*
 * execute forwards the string unchanged to repository.patchChangUserId and returns its
 * Completable. Unlike EncodedSearchUseCase, no URL encoding happens here.
 */
package search.history

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import com.dorritor.circle.architecture.data.repositories.setting.change.ChangeUserIDRepository as SearchHistoryRepository

import io.reactivex.Completable

class SearchHistoryDeleteUseCase(
    private val repository: SearchHistoryRepository
) : CompletableUseCase<String>() {

    /**
     * The parameter is the new user id.
     */
    override fun execute(parameters: String): Completable {
        return delete(parameters)
    }

    fun delete(parameter: String): Completable {
        return repository.patchChangUserId(parameter)
    }
}
