package com.dorritor.circle.architecture.domain.usecases.post

/**
 * Paging input for Instagram outfits; count defaults to 50 and is kept as a string.
 */
data class GetInstagramOutfitParams(
    val maxId: String = "",
    val count: String = "50"
)
