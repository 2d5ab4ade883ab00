/*
 * Gson model for one banner entry, holding its localisation, display content, destination,
 * channel, and start and end times.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for keys missing from the JSON.
 */
data class Banner(
    @SerializedName("language")
    var language: String = "",
    @SerializedName("region")
    var region: String = "",
    @SerializedName("banner_id")
    var bannerId: String = "",
    @SerializedName("image_url")
    val backgroundImage: String? = null,
    @SerializedName("bg_color")
    val backgroundColor: String = "",
    @SerializedName("banner_text")
    val bannerText: String = "",
    @SerializedName("dest_type")
    val destinationType: Int = 1,
    @SerializedName("dest_url")
    val destination: String = "",
    @SerializedName("channel")
    val channel: Long = 0L,
    @SerializedName("start_time")
    val startTime: Long = 0L,
    @SerializedName("end_time")
    val endTime: Long = 0L
)
