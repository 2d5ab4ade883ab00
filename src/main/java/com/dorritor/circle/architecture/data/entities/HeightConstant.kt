/*
 * Fixed height limits in two units, cm and inch; each display range (50–210, 20–83) encloses the
 * matching input range (60–185, 22–80).
 */
package com.dorritor.circle.architecture.data.entities

object HeightConstant {
    const val MIN_HEIGHT = 60
    const val MAX_HEIGHT = 185

    const val MIN_HEIGHT_FOR_DISPLAY = 50
    const val MAX_HEIGHT_FOR_DISPLAY = 210
    const val DEFAULT_HEIGHT_FOR_DISPLAY = 150

    const val MIN_HEIGHT_INCH = 22
    const val MAX_HEIGHT_INCH = 80

    const val MIN_HEIGHT_FOR_DISPLAY_INCH = 20
    const val MAX_HEIGHT_FOR_DISPLAY_INCH = 83
    const val DEFAULT_HEIGHT_FOR_DISPLAY_INCH = 59

    const val RANGE_STEP = 5
    const val RANGE_STEP_INCH = 2

    const val RANGE_INPUT = 1
    /**
     * Both borders lie outside every other bound in this object.
     */
    const val RANGE_MIN_BORDER = -1
    const val RANGE_MAX_BORDER = 999
    const val CM_UNIT_NAME = "cm"
}
