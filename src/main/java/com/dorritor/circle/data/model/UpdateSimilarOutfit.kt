/*
 * Data class tying a similar-outfit response to an outfit id and a viewModelAddress string, and
 * equality compares all three.
 */
package com.dorritor.circle.data.model

import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse

data class UpdateSimilarOutfit(
    val viewModelAddress: String,
    val outfitId: Int,
    val similarOutfitResponse: SimilarOutfitResponse
)
