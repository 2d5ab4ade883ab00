/*
 * Searches users for mentions. The query and page from SearchParameters go to getMentions on
 * UserProfileApi, and the resulting Single of Users is returned unchanged by this UseCase on
 * DefaultScheduler.
 */
package app.comment.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.feed.model.SearchParameters
import app.user.UserProfileApi
import io.reactivex.Single

class FetchUsersUseCase(private val userRepository: UserProfileApi) :
    UseCase<SearchParameters, @JvmSuppressWildcards Users>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameters: SearchParameters): Single<Users> {
        return userRepository.getMentions(parameters.query, parameters.page)
    }
}
