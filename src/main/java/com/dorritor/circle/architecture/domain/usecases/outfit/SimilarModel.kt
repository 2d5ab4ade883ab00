/*
 * Mutable page state for similar outfits: page, next-page flag and loaded cards.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

data class SimilarModel(
    var page: Int,
    var nextPageFlag: Boolean,
    var outfits: List<OutfitCardModel>
)
