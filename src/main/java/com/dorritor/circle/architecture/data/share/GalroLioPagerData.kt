/*
 * Bundles an outfit ID with outfit cards, a sync key and fragment hash.
 */
package com.dorritor.circle.architecture.data.share

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

data class GalroLioPagerData(val outfitId: Int, val outfits: List<OutfitCardModel>, val dataSyncKey: String, val fragmentHashCode: Int)
