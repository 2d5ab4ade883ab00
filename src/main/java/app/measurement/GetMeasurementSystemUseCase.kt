/*
 * Coroutine use case that takes no input and returns the measurement system read from
 * MeasurementRepositoryImpl.getMeasurementType.
 */
package app.measurement

import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

class GetMeasurementSystemUseCase(private val measurementSystemRepository: MeasurementRepositoryImpl) :
    CoroutineUseCase<Unit, MeasurementSystem>() {

    override suspend fun execute(parameters: Unit): MeasurementSystem {
        return measurementSystemRepository.getMeasurementType()
    }

}
