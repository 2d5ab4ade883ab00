/*
 * Fetches one page of an owner's outfits. execute passes the GetOwnerOutfitsParams straight to the
 * repository and returns its Single, and the base UseCase is given a DefaultScheduler.
 */
package app.follow

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import repository.UserProfileRepository

class GetOwnerOutfitsUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<OutfitListModel, GetOwnerOutfitsParams>(DefaultScheduler()) {

    override fun execute(parameter: GetOwnerOutfitsParams): Single<OutfitListModel> = userProfileRepository.getOwnerOutfits(parameter)
}
