/*
 * Fills one location search row with the location's description and a click listener that passes
 * that location to the callback.
 */
package com.dorritor.circle.architecture.ui.post.upload

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.databinding.ItemPostSearchLocationBinding

class SearchLocationViewHolder(
  private val binding: ItemPostSearchLocationBinding,
  private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(location: Location, itemClick: (location: Location) -> Unit) {
    binding.let {
      it.lifecycleOwner = lifecycleOwner
      it.executePendingBindings()
      it.locationContent.text = location.description
      // The listener is set again on every bind, so a recycled row reports its current location.
      it.root.setOnClickListener {
        itemClick(location)
      }
    }
  }
}
