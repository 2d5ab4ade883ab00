/*
 * Restores a deleted outfit by id through SocialApi and casts the emitted value to
 * OutfitDeleteResponse. An emission of any other type makes the Single fail with
 * ClassCastException.
 */
package app.notification.usecase

import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import app.social.SocialApi
import io.reactivex.Single

class UnDeleteOutfitUseCase(private val notificationActivityRepository: SocialApi) :
    SingleUseCase<Int, OutfitDeleteResponse>() {

    override fun execute(parameter: Int): Single<OutfitDeleteResponse> =
        notificationActivityRepository.unDeleteOutfit(parameter).cast(OutfitDeleteResponse::class.java)
}
