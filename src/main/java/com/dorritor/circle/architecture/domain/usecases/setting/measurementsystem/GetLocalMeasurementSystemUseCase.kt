/*
 * Returns the current MeasurementType from DefaultMeasurementSystemRepository as a coroutine use
 * case that takes no input.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.measurementsystem

import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.DefaultMeasurementSystemRepository
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import javax.inject.Inject

/**
 * Injects the concrete DefaultMeasurementSystemRepository rather than the
 * MeasurementSystemRepository type that PatchMeasurementSystemUseCase uses, so reading is tied to
 * that class.
 */
class GetLocalMeasurementSystemUseCase @Inject constructor(private val measurementSystemRepository: DefaultMeasurementSystemRepository) :
    CoroutineUseCase<Unit, MeasurementType>() {
    override suspend fun execute(parameters: Unit): MeasurementType {
        return measurementSystemRepository.getCurrentMeasurementType()
    }
}
