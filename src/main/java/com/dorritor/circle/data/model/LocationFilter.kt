package com.dorritor.circle.data.model

import F5.c_2

/**
 * The c_2 annotations bind each field to its serialized key; titleDisplay has none and defaults to
 * empty.
 */
data class LocationFilter(
    @field:c_2("country")
    val country: String,
    @field:c_2("administrative_area_level_1")
    val administrativeAreaLevel1: String,
    @field:c_2("locality")
    val locality: String,
    internal var titleDisplay: String = ""
)
