/*
 * Binds Location rows for a RecyclerView: each row is inflated here and filled by
 * LocationViewHolder, and list updates are diffed with LocationDiffCallback by placeId.
 */
package app.circle.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemPostSearchLocationBinding
import com.dorritor.circle.architecture.data.entities.Location

class LocationAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private var itemClick: (Location) -> Unit
) : ListAdapter<Location, LocationViewHolder>(LocationDiffCallback) {
  init {
    submitList(arrayListOf())
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      LocationViewHolder(
          ItemPostSearchLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
          lifecycleOwner
      )

  /**
   * The click callback is passed on every bind, so each row calls this adapter's itemClick with
   * its own Location.
   */
  override fun onBindViewHolder(holder: LocationViewHolder, position: Int) =
      holder.bind(getItem(position), itemClick)
}
