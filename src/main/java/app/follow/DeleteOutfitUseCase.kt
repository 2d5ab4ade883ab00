package app.follow

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import follower.OutfitDeleteModel
import io.reactivex.Single
import repository.UserProfileRepository

class DeleteOutfitUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<OutfitDeleteModel, Int>(DefaultScheduler()) {

    /**
     * Only the outfitId from the response is kept in the result model.
     */
    override fun execute(parameter: Int): Single<OutfitDeleteModel> {
        return userProfileRepository.deleteOutfit(parameter).map {
            toOutfitDeleteModel(it)
        }
    }

    private fun toOutfitDeleteModel(response: OutfitDeleteResponse): OutfitDeleteModel {
        return OutfitDeleteModel(response.outfitId)
    }
}
