/*
 * Gson model of one weather entry: date, weekday, temperature range, humidity, precipitation,
 * wind, caption and update time.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField

data class OotdDetailWeatherResponse(
    @ApiField("id") val id: Int,
    @ApiField("date") val date: String,
    @ApiField("weekday") val weekday: String,
    @ApiField("temperature") val temperature: OotdDetailTemperatureResponse,
    @ApiField("humidity") val humidity: String,
    @ApiField("probability_precipitation") val probabilityPrecipitation: String,
    @ApiField("wind") val wind: String,
    @ApiField("weather_telop") val weatherTelop: OotdDetailWeatherTelopResponse,
    @ApiField("updated_at")val updated_at:String
)
