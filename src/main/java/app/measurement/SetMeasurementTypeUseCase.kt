/*
 * Rx use case that stores a chosen MeasurementType. It passes only the type's measurementSystem to
 * the repository's updateMeasurementSystem and hands that Completable back to the caller.
 */
package app.measurement

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams

import com.dorritor.circle.ui.setting.measurement.MeasurementType
import measurement.MeasurementRepository

import io.reactivex.Completable

class SetMeasurementTypeUseCase(private val repository: MeasurementRepository) :
    CompletableUseCase<MeasurementType>(
        CompletableUseCaseParams()
    ) {
    override fun execute(parameter: MeasurementType): Completable {
        return repository.updateMeasurementSystem(parameter.measurementSystem)
    }
}
