/*
 * Deletes an outfit by its Int id through the repository and turns the server's delete response
 * into an OutfitDeleteModel. execute builds the stream, and toOutfitDeleteModel maps the emitted
 * response.
 */
package app.follow

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import follower.OutfitDeleteModel
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository

class DeleteOutfitUseCase(
    private val userProfileRepository: UserProfileRepository
) : SingleUseCase<Int, OutfitDeleteModel>() {

    override fun execute(parameter: Int): Single<OutfitDeleteModel> {
        return userProfileRepository.deleteOutfit(parameter).map {
            toOutfitDeleteModel(it)
        }
    }

    /**
     * Only outfitId is carried over, and every other field of the response is dropped.
     */
    private fun toOutfitDeleteModel(response: OutfitDeleteResponse): OutfitDeleteModel {
        return OutfitDeleteModel(response.outfitId)
    }
}
