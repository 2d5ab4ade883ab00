/*
 * Shows a fixed list of Location entries in a RecyclerView, one data-bound row per entry, with
 * each row displaying the entry's description and passing the tapped entry to the caller's
 * onItemClick callback.
 */
package com.dorritor.circle.architecture.ui.user.profile.location

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.databinding.ItemEditLocationBinding

internal class LocationAdapter(val context: Context, val locations: List<Location>, val onItemClick: (Location)->Unit): RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ItemEditLocationBinding>(
            LayoutInflater.from(context), R.layout.item_edit_location, parent, false
        )
        return LocationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        with(holder.binding) {
            this.tvEditLocationAddress.text = locations[holder.adapterPosition].description
            this.clEditLocationParent.setOnClickListener {
                // Reads holder.adapterPosition when the click happens, not the position captured
                // at bind time, so the callback gets the entry at the row's current place.
                onItemClick(locations[holder.adapterPosition])
            }
        }
    }

    internal class LocationViewHolder(val binding: ItemEditLocationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
