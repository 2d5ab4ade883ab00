package com.dorritor.circle.architecture.data.share

import com.dorritor.circle.architecture.data.entities.response.WeathersResponse

/**
 * Define weather data in OOTD screen
 * [weather]: WeathersResponse represents weather data information.
 * [ootdFlag]: Int represents OOTD Flag.
 * [refreshData]: Boolean indicating whether the data should be refreshed.
 */
data class OOTDWeather(
    var weather: WeathersResponse? = null,
    var ootdFlag: Int? = null,
    var refreshData: Boolean = false
)
