/*
 * Deletes a page of initial page history by passing the page number to the repository, which
 * returns the delete request as a Completable.
 */
package app.initialpage.usecase

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import domain.CompletableUseCaseParams

import app.initialpage.data.InitialPageRepository

import io.reactivex.Completable

class InitialPageDeleteUseCase(private val repository: InitialPageRepository) :
        CompletableUseCase<Int>(CompletableUseCaseParams()) {

    /**
     * Whether called as a use case or directly, the same repository call runs.
     */
    override fun execute(parameter: Int): Completable = deleteInitialPage(parameter)


    fun deleteInitialPage(page: Int): Completable {
        return repository.deleteHistoryPage(page)
    }
}
