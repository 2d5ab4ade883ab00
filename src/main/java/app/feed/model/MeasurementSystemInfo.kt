package app.feed.model

/**
 * A measurement system setting: [measurementSystem] is a MeasurementType.measurementSystem code.
 */
data class MeasurementSystemInfo(val id: Int, val measurementSystem: Int)
