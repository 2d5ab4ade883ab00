/*
 * Deletes a tips post through TipsDetailApi as a Completable use case: execute passes the Int id
 * straight to submitTipsAction, which returns the repository's deleteTipsDetail call.
 */
package app.tips3

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams
import io.reactivex.Completable
import ootd.detail.api.TipsDetailApi

class TipsCompletableUseCase(
    private val repository: TipsDetailApi
) : CompletableUseCase<Int>(
    CompletableUseCaseParams()
) {
    override fun execute(params: Int): Completable {
        return submitTipsAction(params)
    }

    fun submitTipsAction(tipsId: Int): Completable {
        return repository
            .deleteTipsDetail(tipsId)
    }
}
