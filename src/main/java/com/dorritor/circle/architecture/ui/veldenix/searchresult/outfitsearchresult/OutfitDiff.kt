package com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult

import androidx.recyclerview.widget.DiffUtil

import com.dorritor.circle.data.model.Outfit

object OutfitDiff : DiffUtil.ItemCallback<Outfit>() {
    /**
     * Star and comment values are part of identity, so a count change makes DiffUtil see a remove
     * and an insert, not an update.
     */
    override fun areItemsTheSame(oldItem: Outfit, newItem: Outfit): Boolean {
        return (oldItem.idOutFit == newItem.idOutFit &&
                oldItem.isLikeShow == newItem.isLikeShow &&
                oldItem.starCount == newItem.starCount &&
                oldItem.starFlag == newItem.starFlag &&
                oldItem.commentCount == newItem.commentCount)
    }

    /**
     * Only reached when identity matches, which already fixes starFlag and commentCount;
     * commentCountString is the one extra field that can differ.
     */
    override fun areContentsTheSame(oldItem: Outfit, newItem: Outfit): Boolean {
        return oldItem.starFlag == newItem.starFlag &&
                oldItem.commentCount == newItem.commentCount &&
                oldItem.commentCountString == newItem.commentCountString
    }
}
