/*
 * Wraps the repository's item deletion as a completable use case: the Int item id goes straight to
 * deleteItem, and its Completable is returned unchanged.
 */
package app.follow

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams
import io.reactivex.Completable
import repository.UserProfileRepository

class DeleteItemUseCase(
    private val userProfileRepository: UserProfileRepository
) : CompletableUseCase<Int>(CompletableUseCaseParams()) {

    override fun execute(parameter: Int): Completable {
        return userProfileRepository.deleteItem(parameter)
    }

}
