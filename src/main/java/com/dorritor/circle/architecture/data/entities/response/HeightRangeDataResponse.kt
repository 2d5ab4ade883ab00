/*
 * Describes one height range decoded from JSON as integers: a gender code, lower and upper bounds,
 * and an interval.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class HeightRangeDataResponse(
    @SerializedName("gender")
    val gender: Int,

    @SerializedName("lower_bound")
    val lowerBound: Int,

    @SerializedName("upper_bound")
    val upperBound: Int,

    @SerializedName("interval")
    val interval: Int
)
