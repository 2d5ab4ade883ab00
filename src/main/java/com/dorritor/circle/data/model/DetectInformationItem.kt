/*
 * Gson-mapped record pairing a detection type with a nullable list of similar detections.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class DetectInformationItem(
    @field:ApiField("original_detection_type") var originalDetectionType: String = "",
    @field:ApiField("similar_item") var similarItems: List<SimilarDetection>?
)
