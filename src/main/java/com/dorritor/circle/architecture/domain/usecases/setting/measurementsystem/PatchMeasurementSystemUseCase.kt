/*
 * Sends a new measurement system to MeasurementSystemRepository.patchUserSettings and returns its
 * Completable; an AsyncCompletableTransformer is handed to the CompletableUseCase base class.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.measurementsystem

import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.MeasurementSystemRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import io.reactivex.Completable
import javax.inject.Inject

class PatchMeasurementSystemUseCase @Inject constructor(
    val repository: MeasurementSystemRepository
) : CompletableUseCase<MeasurementType>(AsyncCompletableTransformer()) {

    /**
     * Declared public so callers can invoke it directly; only the measurementSystem field of the
     * MeasurementType is passed, as a named argument.
     */
    public override fun execute(
        parameter: MeasurementType
    ): Completable = repository.patchUserSettings(
        measurementSystem = parameter.measurementSystem
    )
}
