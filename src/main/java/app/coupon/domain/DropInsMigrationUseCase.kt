package app.coupon.domain

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import io.reactivex.Completable
import promotion.DropInsMigrationService

/**
 * The execute parameter is cast without a check; anything other than a DropInsMigrationRequest
 * throws ClassCastException.
 */
class DropInsMigrationUseCase(private val dropInsMigrationRepository: DropInsMigrationService) : CompletableUseCase(CompletableUseCaseParams()) {
    override fun execute(parameter: Any): Completable = migrate(parameter as DropInsMigrationRequest)

    /**
     * Typed entry point, so callers can skip the unchecked cast in execute.
     */
    fun migrate(parameter: DropInsMigrationRequest): Completable =
            dropInsMigrationRepository
                    .dropInsMigration(parameter)
}
