package app.feed.model

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.ui.setting.measurement.HeightRangeType
import com.dorritor.circle.ui.setting.measurement.MeasurementType

/**
 * Provide Util methods for working w/ [HeightRange]
 */
object HeightRangeUtils {

    /**
     * Creates the height ranges from [start] to [end] by [step].
     * The first range has no lower bound (-1) and the last one has no upper bound (999).
     * @param start range start value
     * @param end range end value
     * @param step range step
     */
    fun createHeightRanges(start: Int, end: Int, step: Int): List<HeightRange> {
        // Consecutive ranges share their boundary value, e.g. start 150, end 170, step 10 gives
        // (-1,150), (150,160), (160,170), (170,999).
        val displayHeightList = mutableListOf<HeightRange>()
        var previousValue = -1
        var i = start
        // A step of zero or less never ends this loop; if end is not reached exactly by the step,
        // the last range still starts at end.
        while (i <= end) {
            displayHeightList.add(HeightRange(previousValue, i))
            previousValue = i
            i += step
        }
        // Always appended, so even start greater than end yields (-1 to nothing) skipped and a
        // single (end,999) range.
        displayHeightList.add(HeightRange(end, 999))
        return displayHeightList
    }

    fun buildHeightRangeList(
        heightRangeList: List<HeightRangeEntry>,
        type: HeightRangeType,
        gender: OutfitGender
    ): List<HeightRange> {
        // finding the height range based on the rangeType and genderType
        val heightRange = findHeightRange(heightRangeList, type, gender)

        if (heightRange != null) {
            val heightUnit = createHeightRanges(heightRange.min, heightRange.max, heightRange.step)
            // createHeightRanges never returns null, so an empty list comes only from a missing
            // entry.
            if (heightUnit != null) {
                return heightUnit
            }
        }
        return emptyList()
    }

    // Default min value for each of the measurement systems
    fun defaultMinForSystem(measurementSystem: Int): Int {
        return when (measurementSystem) {
            // 59 in the imperial system versus 150 otherwise; the value is in that system's unit.
            MeasurementType.IMPERIAL.measurementSystem -> 59
            else -> 150
        }
    }

    // finding the height range based on the rangeType and genderType
    fun findHeightRange(
        heightRangeList: List<HeightRangeEntry>,
        type: HeightRangeType,
        gender: OutfitGender
    ): HeightRangeEntry? {
        // Baby and kids genders share the kids entry, so lookups for them match entries stored
        // under the kids value.
        var customGenderValue = gender.value
        when (gender) {
            OutfitGender.BABY,
            OutfitGender.KIDS,
            OutfitGender.KIDS_BABY,
            -> customGenderValue = OutfitGender.KIDS.value
            else -> { /* No action */ }
        }

        var i = 0
        // Returns the first matching entry; later duplicates with the same type and gender are
        // ignored.
        while (i < heightRangeList.size) {
            val entry = heightRangeList[i]
            if (entry.typeValue == type.type && entry.genderValue ==
                customGenderValue
            ) {
                return entry
            }
            i++
        }
        return null
    }

    fun inputMinHeight(heightRangeList: List<HeightRangeEntry>): Int {
        val heightRange = findHeightRange(
            heightRangeList
            , HeightRangeType.INPUT_RANGE
            , OutfitGender.ALL
        )
        // -1 when no input range entry exists for all genders, matching the "no lower bound"
        // marker used by HeightRange.
        return heightRange?.min ?: -1
    }

    fun inputMaxHeight(heightRangeList: List<HeightRangeEntry>): Int {
        val heightRange = findHeightRange(
            heightRangeList
            , HeightRangeType.INPUT_RANGE
            , OutfitGender.ALL
        )
        // -1 also here when no entry exists, which is not the 999 "no upper bound" marker.
        return heightRange?.max ?: -1
    }
}
