package com.dorritor.circle.architecture.data.entities.response

import F5.c_2

/**
 * Two lists of the same element type map filter_range and input_range separately.
 */
data class UnitRangeResponse(
    @c_2("filter_range")
    val filterRange: List<HeightRangeDataResponse>,
    @c_2("input_range")
    val inputRange: List<HeightRangeDataResponse>,
)
