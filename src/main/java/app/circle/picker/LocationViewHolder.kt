/*
 * Fills one location row with the Location description and forwards clicks on the whole row to the
 * given callback.
 */
package app.circle.picker

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPostSearchLocationBinding
import com.dorritor.circle.architecture.data.entities.Location

class LocationViewHolder(
    private val binding: ItemPostSearchLocationBinding,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(location: Location, itemClick: (Location) -> Unit) {
    binding.lifecycleOwner = lifecycleOwner
    binding.executePendingBindings()

    binding.locationText.text = location.description
    // Set on every bind, so a recycled row always reports the Location it now shows.
    binding.root.setOnClickListener {
      itemClick(location)
    }
  }
}
