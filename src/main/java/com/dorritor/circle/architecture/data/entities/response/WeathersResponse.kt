package com.dorritor.circle.architecture.data.entities.response

import F5.c_2

/**
 * Temperatures are whole numbers given in the unit that the unit field names alongside them.
 */
data class WeathersResponse(
    @c_2("icon_url")
    val iconURL: String,
    @c_2("max_temperature")
    val maxTemperature: Int,
    @c_2("min_temperature")
    val minTemperature: Int,
    @c_2("unit")
    val unit: String,
)
