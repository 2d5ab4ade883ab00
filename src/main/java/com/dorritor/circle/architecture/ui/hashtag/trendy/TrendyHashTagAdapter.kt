/*
 * Shows HashTag items in a RecyclerView list adapter through data binding. Each row is inflated
 * from ItemTrendyHashTagBinding, gets the item and a "#" prefix, and sends taps to
 * TrendyHashTagViewModel.onHashTagClick. List updates are diffed by outfitId for identity and by
 * equality for content.
 */
package com.dorritor.circle.architecture.ui.hashtag.trendy

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import com.dorritor.circle.architecture.base.adapter.DataBoundListAdapter
import com.dorritor.circle.architecture.data.entities.HashTag
import com.dorritor.circle.databinding.ItemTrendyHashTagBinding

class TrendyHashTagAdapter(
    private val viewModel: TrendyHashTagViewModel,
    lifecycleOwner: LifecycleOwner
) : DataBoundListAdapter<HashTag, ItemTrendyHashTagBinding>(
    lifecycleOwner = lifecycleOwner,
    diffCallback = object : DiffUtil.ItemCallback<HashTag>() {
        /**
         * Rows count as the same entry when outfitId matches, even if other fields changed.
         */
        override fun areItemsTheSame(oldItem: HashTag, newItem: HashTag): Boolean {
            return oldItem.outfitId == newItem.outfitId
        }

        /**
         * Uses HashTag's equals; when it returns false the row is rebound in place rather than
         * treated as a new item.
         */
        override fun areContentsTheSame(oldItem: HashTag, newItem: HashTag): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun createBinding(parent: ViewGroup): ItemTrendyHashTagBinding {
        // Passing false for attach leaves it to the RecyclerView to add the inflated root to the
        // parent.
        return ItemTrendyHashTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bind(binding: ItemTrendyHashTagBinding, item: HashTag, position: Int) {
        binding.apply {
            setHashTag(item)
            setPrefix("#")
            // The listener captures the item bound at this moment, so a recycled row reports its
            // newest item.
            root.setOnClickListener {
                viewModel.onHashTagClick(item)
            }
        }
    }
}
