/*
 * Request body wrapping a list of detections under the detection_information key.
 */
package com.dorritor.circle.data.source.remote.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Defaults to null, so the body can be built with no arguments.
 */
data class OutfitVeldeNixBody(
    @ApiField("detection_information")
    var detectInformationItems: List<DetectionInformationVeldeNix>? = null
)
