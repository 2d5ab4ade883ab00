/*
 * Pairs one title with the list of outfit card models under it.
 */
package com.dorritor.circle.architecture.ui.ootd.base.model

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

data class OutfitData(
    val title: String,
    val outfits: List<OutfitCardModel>
)
