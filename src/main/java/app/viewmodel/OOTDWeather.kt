package app.viewmodel

import com.dorritor.circle.architecture.data.entities.response.WeathersResponse

/**
 * Mutable holder for nullable weather data and ootdFlag, plus a refreshData flag that defaults to
 * false.
 */
data class OOTDWeather (
    var weather: WeathersResponse? = null,
    var ootdFlag: Int? = null,
    var refreshData: Boolean = false
)
