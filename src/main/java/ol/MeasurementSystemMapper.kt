package ol

import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.dorritor.circle.ui.setting.region.RegionType

/**
 * The measurement system a region uses by default: inches in the United States, centimetres
 * everywhere else.
 */
object MeasurementSystemMapper {
    fun forRegion(regionType: RegionType): MeasurementType =
        if (regionType == RegionType.US) MeasurementType.IMPERIAL else MeasurementType.METRIC
}
