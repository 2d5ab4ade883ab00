/*
 * Describes one banner record whose properties are bound to snake_case JSON keys through the
 * aliased Gson SerializedName annotation.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Every parameter has a default, so building it with no arguments gives empty strings, zero
 * channel and times, a null image and destination type 1.
 */
data class Banner(
    @ApiField("language")
    private var language: String = "",
    @ApiField("region")
    var region: String = "",
    @ApiField("banner_id")
    var bannerId: String = "",
    @ApiField("image_url")
    val backgroundImage: String? = null,
    @ApiField("bg_color")
    val backgroundColor: String = "",
    @ApiField("banner_text")
    private val bannerText: String = "",
    @ApiField("dest_type")
    val destinationType: Int = 1,
    @ApiField("dest_url")
    val destination: String = "",
    @ApiField("channel")
    private val channel: Long = 0L,
    @ApiField("start_time")
    private val startTime: Long = 0L,
    @ApiField("end_time")
    private val endTime: Long = 0L,
)
