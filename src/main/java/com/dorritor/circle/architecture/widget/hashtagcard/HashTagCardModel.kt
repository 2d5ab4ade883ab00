/*
 * Holds one hashtag card's data. The position and hasLogged properties sit outside the
 * constructor, so they stay mutable and are ignored by equals, hashCode and copy.
 */
package com.dorritor.circle.architecture.widget.hashtagcard

import com.dorritor.circle.extension.roundNumber

data class HashTagCardModel(
    val hashTagId: Int,
    val hashtagKeyWord: String,
    val outfitCount: Int = 0,
    val hashTagOutfits: List<HashTagOutfitModel>
) {
    var position: Int = 0
    var hasLogged = false

    val outfitCountString: String
        get() = outfitCount.toLong().roundNumber()
}
