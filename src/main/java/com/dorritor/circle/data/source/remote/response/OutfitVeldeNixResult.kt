package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.Outfit

/**
 * Box holds integer coordinates of the detected region; score rates that detection.
 */
data class OutfitVeldeNixResult(
    @c_2("box")
    val box: List<Int>,
    @c_2("score")
    val score: Double,
    @c_2("original_detection_type")
    val originalDetectionType: String,
    @c_2("similar_outfits")
    val similarOutfits: List<Outfit>
)
