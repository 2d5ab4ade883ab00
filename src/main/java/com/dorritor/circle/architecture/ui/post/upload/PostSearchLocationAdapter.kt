/*
 * Shows location search results. Each view holder gets a newly inflated row and the lifecycle
 * owner, and binding hands the Location and click callback to SearchLocationViewHolder.
 * SearchLocationDiff decides which rows change on submitList.
 */
package com.dorritor.circle.architecture.ui.post.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.databinding.ItemPostSearchLocationBinding

class PostSearchLocationAdapter(
  private val lifecycleOwner: LifecycleOwner,
  var itemClick: (location: Location) -> Unit
) : ListAdapter<Location, SearchLocationViewHolder>(SearchLocationDiff) {

    /**
     * Starts with an empty list, so no rows show until results are submitted.
     */
    init {
        submitList(ArrayList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchLocationViewHolder {
        val binding = ItemPostSearchLocationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchLocationViewHolder(binding,lifecycleOwner)
    }

    /**
     * itemClick is read on each bind, so reassigning it affects only rows bound afterwards.
     */
    override fun onBindViewHolder(holder: SearchLocationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,itemClick)
    }
}
