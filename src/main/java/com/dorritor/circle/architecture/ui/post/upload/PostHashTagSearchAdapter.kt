/*
 * Shows hashtag search results. Each view holder gets a newly inflated row and the lifecycle
 * owner, and binding hands the item and click callback to SearchHashTagViewHolder.
 * SearchHashTagDiff decides which rows change on submitList.
 */
package com.dorritor.circle.architecture.ui.post.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.databinding.ItemPostSearchHashtagBinding

class PostHashTagSearchAdapter(
  private val lifecycleOwner: LifecycleOwner,
  var itemClick: (hashTag: Hashtag) -> Unit
) : ListAdapter<Hashtag, SearchHashTagViewHolder>(SearchHashTagDiff) {

    /**
     * Starts with an empty list, so no rows show until results are submitted.
     */
    init {
        submitList(ArrayList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHashTagViewHolder {
        val binding = ItemPostSearchHashtagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchHashTagViewHolder(binding,lifecycleOwner)
    }

    /**
     * itemClick is read on each bind, so reassigning it affects only rows bound afterwards.
     */
    override fun onBindViewHolder(holder: SearchHashTagViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,itemClick)
    }
}
