/*
 * Gson model wrapping the image found under the standard_resolution JSON key.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class InstagramOutfitImage(
    @field:SerializedName("standard_resolution")
    val standardResolution: StandardResolution
)
