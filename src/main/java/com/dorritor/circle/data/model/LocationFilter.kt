package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations bind each field to its serialized key; titleDisplay has none and defaults to
 * empty.
 */
data class LocationFilter(
    @field:SerializedName("country")
    val country: String,
    @field:SerializedName("administrative_area_level_1")
    val administrativeAreaLevel1: String,
    @field:SerializedName("locality")
    val locality: String,
    internal var titleDisplay: String = ""
)
