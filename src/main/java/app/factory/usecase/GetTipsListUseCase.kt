/*
 * Exposes the tips list repository as a use case: getUseCaseObservable passes the params unchanged
 * to loadTips, and the base class receives a DefaultScheduler.
 */
package app.factory.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import style.hints.RenleRiaRepository

class GetTipsListUseCase(private val tipsListRepository: RenleRiaRepository) : UseCase<GetTipsListParams, TipsListResponse>(DefaultScheduler()) {

    override fun getUseCaseObservable(parameter: GetTipsListParams): Single<TipsListResponse> {
        return tipsListRepository.loadTips(parameter)
    }

}
