/*
 * Runs the promotion service's dropInsMigration call for a DropInsMigrationRequest as a
 * Completable use case. Execute delegates to migrate, which returns the service's Completable
 * unchanged, and the base gets default CompletableUseCaseParams.
 */
package app.coupon.domain

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import io.reactivex.Completable
import promotion.DropInsMigrationService

class DropInsMigrationUseCase(private val dropInsMigrationRepository: DropInsMigrationService) : CompletableUseCase<DropInsMigrationRequest>(CompletableUseCaseParams()) {
    override fun execute(parameters: DropInsMigrationRequest): Completable = migrate(parameters)

    fun migrate(parameter: DropInsMigrationRequest): Completable =
            dropInsMigrationRepository
                    .dropInsMigration(parameter)
}
