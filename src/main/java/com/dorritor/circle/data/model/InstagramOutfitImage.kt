package com.dorritor.circle.data.model

import F5.c_2

/**
 * Only the standard_resolution image is mapped from the JSON object.
 */
data class InstagramOutfitImage(
    @field:c_2("standard_resolution")
    val standardResolution: StandardResolution
)
