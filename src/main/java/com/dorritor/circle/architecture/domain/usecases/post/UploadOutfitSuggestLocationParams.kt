/*
 * Filters for location suggestions, all optional, with a default limit of 100 results.
 */
package com.dorritor.circle.architecture.domain.usecases.post

data class UploadOutfitSuggestLocationParams(
    val locationKeyWord: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val resultLimit: Int = 100,
    val isOotdLocation: Boolean? = null
)
