/*
 * Tells the adapter's list diffing that two rows are the same hashtag when hashTagId matches, and
 * that nothing changed when equals reports them equal.
 */
package com.dorritor.circle.architecture.ui.post.upload

import androidx.recyclerview.widget.DiffUtil
import com.dorritor.circle.architecture.ui.post.upload.review.base.SuggestHashTag

object SuggestHashTagDiff : DiffUtil.ItemCallback<SuggestHashTag>() {
    override fun areItemsTheSame(oldItem: SuggestHashTag, newItem: SuggestHashTag): Boolean {
        return oldItem.hashTagId == newItem.hashTagId
    }

    override fun areContentsTheSame(oldItem: SuggestHashTag, newItem: SuggestHashTag): Boolean {
        return oldItem == newItem
    }

}
