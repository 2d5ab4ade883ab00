/*
 * Pairs each height range kind with its stored integer code.
 */
package com.dorritor.circle.ui.setting.measurement

enum class HeightRangeType(val type: Int) {
    FILTER_RANGE(0),
    INPUT_RANGE(1)
}
