/*
 * Tells ListAdapter's diff that two outfit cards are one row when their outfitId matches, and that
 * a row is unchanged when the two models are equal.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.recyclerview.widget.DiffUtil
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

object VideoOutfitDiff : DiffUtil.ItemCallback<OutfitCardModel>() {
    override fun areItemsTheSame(oldItem: OutfitCardModel, newItem: OutfitCardModel): Boolean {
        return oldItem.outfitId == newItem.outfitId
    }

    override fun areContentsTheSame(oldItem: OutfitCardModel, newItem: OutfitCardModel): Boolean {
        // Uses equals, so every property that equals compares can trigger a rebind.
        return oldItem == newItem
    }

}
