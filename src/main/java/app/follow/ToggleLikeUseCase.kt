/*
 * Wraps the repository's like toggle as a completable use case: the Int id goes straight to
 * toggleLike, and its Completable is returned.
 */
package app.follow

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams
import io.reactivex.Completable
import repository.UserProfileRepository

class ToggleLikeUseCase(
    private val userProfileRepository: UserProfileRepository
) : CompletableUseCase<Int>(CompletableUseCaseParams()) {

    override fun execute(parameter: Int): Completable {
        return userProfileRepository.toggleLike(parameter)
    }

}
