package app.notification.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.social.SocialApi
import io.reactivex.Single

class UnDeleteOutfitUseCase(private val notificationActivityRepository: SocialApi) :
    UseCase<Int, RecommendInfoResponse>(DefaultScheduler()) {

    /**
     * Passes the outfit id straight to the repository with no mapping of the result.
     */
    override fun buildUseCaseSingle(parameter: Int): Single<RecommendInfoResponse> =
        notificationActivityRepository.unDeleteOutfit(parameter)
}
