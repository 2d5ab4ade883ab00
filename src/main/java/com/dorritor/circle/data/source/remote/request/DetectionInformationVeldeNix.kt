/*
 * Gson model for one detection, holding its box, score, original detection type and the similar
 * items found for it.
 */
package com.dorritor.circle.data.source.remote.request

import com.google.gson.annotations.SerializedName as ApiField

data class DetectionInformationVeldeNix(
    @ApiField("box")
    var box: List<Int>,
    @ApiField("score")
    var score: Double,
    @ApiField("original_detection_type")
    var originalDetectionType: String,
    @ApiField("similar_items")
    var similarOutfits: List<SimilarItemsVeldeNix>
)
