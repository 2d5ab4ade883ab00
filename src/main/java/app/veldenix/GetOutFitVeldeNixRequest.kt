/*
 * Carries the outfit body and an optional style gender for an outfit search.
 */
package app.veldenix

import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody

data class GetOutFitVeldeNixRequest(
    val outfit: OutfitVeldeNixBody,
    val styleGender: Int?
)
