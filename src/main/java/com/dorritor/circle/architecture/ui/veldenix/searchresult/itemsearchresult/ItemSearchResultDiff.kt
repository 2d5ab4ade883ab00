/*
 * Tells DiffUtil how to match search-result items and when a matched item needs a rebind.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult

import androidx.recyclerview.widget.DiffUtil

import com.dorritor.circle.data.model.ItemSearchResult

object ItemSearchResultDiff : DiffUtil.ItemCallback<ItemSearchResult>() {
    override fun areItemsTheSame(oldItem: ItemSearchResult, newItem: ItemSearchResult): Boolean {
        // Identity needs all three fields to match, so a changed image name counts as a different
        // item.
        return (oldItem.idPfItem == newItem.idPfItem &&
                oldItem.branchName == newItem.branchName &&
                oldItem.imageName == newItem.imageName
                )
    }

    override fun areContentsTheSame(oldItem: ItemSearchResult, newItem: ItemSearchResult): Boolean {
        // Only starFlag is compared, so changes to other fields of a matched item are not
        // reported.
        return oldItem.starFlag == newItem.starFlag
    }

}
