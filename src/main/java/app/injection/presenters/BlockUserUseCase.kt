/*
 * Runs as a Completable use case that passes its integer parameter straight to the page service's
 * prefetch and returns that Completable.
 */
package app.injection.presenters

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import app.pages.api.PageService
import io.reactivex.Completable

class BlockUserUseCase(
    private val blockUserRepository: PageService
) : CompletableUseCase<Int>(CompletableUseCaseParams()) {
    override fun execute(parameters: Int): Completable {
        return blockUserRepository.prefetch(parameters)
    }
}
