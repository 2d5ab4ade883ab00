package com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult

import androidx.recyclerview.widget.DiffUtil

import com.dorritor.circle.data.model.Outfit

object OutfitDiff : DiffUtil.ItemCallback<Outfit>() {
    /**
     * Only the outfit id is identity, so a star or comment count change makes DiffUtil see an
     * update, not a remove and an insert.
     */
    override fun areItemsTheSame(oldItem: Outfit, newItem: Outfit): Boolean {
        return (oldItem.idOutFit == newItem.idOutFit)
    }

    /**
     * Only reached when identity matches; compares the star, like and comment fields that can differ.
     */
    override fun areContentsTheSame(oldItem: Outfit, newItem: Outfit): Boolean {
        return oldItem.isLikeShow == newItem.isLikeShow &&
                oldItem.starCount == newItem.starCount &&
                oldItem.starFlag == newItem.starFlag &&
                oldItem.commentCount == newItem.commentCount &&
                oldItem.commentCountString == newItem.commentCountString
    }
}
