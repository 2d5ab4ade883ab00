package search.history

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams
import app.user.data.SearchHistoryRepository

import io.reactivex.Completable

class SearchHistoryDeleteUseCase(
    private val repository: SearchHistoryRepository
) : CompletableUseCase(CompletableUseCaseParams()) {

    /**
     * The parameter must be a String; any other type fails the cast with ClassCastException.
     */
    override fun execute(parameter: Any): Completable {
        return delete(parameter as String)
    }

    /**
     * Hands the string to the repository as given, with no encoding.
     */
    fun delete(parameter: String): Completable {
        return repository.delete(parameter)
    }
}
