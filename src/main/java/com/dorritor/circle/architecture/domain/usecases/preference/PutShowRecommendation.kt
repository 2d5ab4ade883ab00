/*
 * Holds the key and the boolean value that PutShowRecommendationFlagUseCase writes.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

data class PutShowRecommendation(val key: String, val value: Boolean)
