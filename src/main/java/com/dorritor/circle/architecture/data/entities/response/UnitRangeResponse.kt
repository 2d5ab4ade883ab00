/*
 * Gson maps the JSON arrays filter_range and input_range onto two separate lists of
 * HeightRangeDataResponse entries.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class UnitRangeResponse(
    @SerializedName("filter_range")
    val filterRange: List<HeightRangeDataResponse>,
    @SerializedName("input_range")
    val inputRange: List<HeightRangeDataResponse>,
)
