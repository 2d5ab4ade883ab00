package measurement

/**
 * Converts a height between the two measurement systems: metric heights are whole centimetres,
 * imperial heights whole inches (see formatHeight). Results are rounded to the nearest unit.
 */
object MeasurementLookup {

    fun toMetricHeight(inches: Int): Int = Math.round(inches * CM_PER_INCH)

    fun toImperialHeight(centimetres: Int): Int = Math.round(centimetres / CM_PER_INCH)

    private const val CM_PER_INCH = 2.54f
}
