/*
 * Gson-mapped privacy flags for outfit images, geo location, activity log and profile, each read
 * from its own snake_case key.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class PrivacySettingResponse(
    @SerializedName("outfit_image")
    val outfitImage: Boolean,
    @SerializedName("geo_location")
    val geoLocation: Boolean,
    @SerializedName("activity_log")
    val activityLog: Boolean,
    @SerializedName("profile")
    val profile: Boolean
)
