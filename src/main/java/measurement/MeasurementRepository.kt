package measurement

import io.reactivex.Completable

/**
 * Sends the user's measurement system to the server.
 */
interface MeasurementRepository {
    fun updateMeasurementSystem(measurementSystem: Int): Completable
}
