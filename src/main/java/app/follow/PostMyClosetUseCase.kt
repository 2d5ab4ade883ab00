/*
 * Posts a closet item request straight to RenleRiaService, with no repository in between. execute
 * sends the request object as given and returns the service's Completable unchanged.
 */
package app.follow

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.request.PostMyClosetItemRequest
import io.reactivex.Completable

class PostMyClosetUseCase(
    private val api: RenleRiaService
) : CompletableUseCase<PostMyClosetItemRequest>(CompletableUseCaseParams()) {

    override fun execute(parameter: PostMyClosetItemRequest): Completable {
        return api.postMyCloset(parameter)
    }

}
