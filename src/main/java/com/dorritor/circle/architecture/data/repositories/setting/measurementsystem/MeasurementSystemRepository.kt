/*
 * Contract for sending a measurement system code to the server as a settings update.
 */
package com.dorritor.circle.architecture.data.repositories.setting.measurementsystem

import io.reactivex.Completable

interface MeasurementSystemRepository {
    fun patchUserSettings(measurementSystem: Int): Completable
}
