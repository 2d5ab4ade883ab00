/*
 * Holds the header's text values; data class equality lets TopWeatherItem detect changed content.
 */
package com.dorritor.circle.architecture.ui.ootd.base.model

data class HeaderData(
    val image: String,
    val date: String,
    val updateDate: String,
    val highest: String,
    val lowest: String,
    val weather: String,
    val rainfallRainfallRai: String,
    val humidityHumidity: String,
    val wind: String,
    val unit: String
)
