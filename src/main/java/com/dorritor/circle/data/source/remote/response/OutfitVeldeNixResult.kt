/*
 * Gson fills this class with one detected region: its box as integers, a score, the detection type
 * as first reported, and the outfits matched to it.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.Outfit

data class OutfitVeldeNixResult(
    @SerializedName("box")
    val box: List<Int>,
    @SerializedName("score")
    val score: Double,
    @SerializedName("original_detection_type")
    val originalDetectionType: String,
    @SerializedName("similar_outfits")
    val similarOutfits: List<Outfit>
)
