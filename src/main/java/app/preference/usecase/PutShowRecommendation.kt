/*
 * Carries the preference key and boolean flag that PutShowRecommendationUseCase writes.
 */
package app.preference.usecase

data class PutShowRecommendation(val key: String, val value: Boolean)
