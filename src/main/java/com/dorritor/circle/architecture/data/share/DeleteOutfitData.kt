/*
 * Outfit id paired with a fragment hash code, sent through delete signals.
 */
package com.dorritor.circle.architecture.data.share

data class DeleteOutfitData(val fragmentHashCode: Int, val outfitId: Int)
