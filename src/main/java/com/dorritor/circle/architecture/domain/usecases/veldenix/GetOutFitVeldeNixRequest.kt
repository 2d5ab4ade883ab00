/*
 * Bundles an outfit body with an optional style gender as one use-case input.
 */
package com.dorritor.circle.architecture.domain.usecases.veldenix

import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody

data class GetOutFitVeldeNixRequest(
        val outfit: OutfitVeldeNixBody,
        val styleGender: Int?
)
