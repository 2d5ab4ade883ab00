/*
 * Shows a fixed list of Location items in a RecyclerView, one LocationItemUI row per item
 * displaying its description, and passes the tapped Location to onItemClick.
 */
package com.dorritor.circle.ui.user.location

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.extension.onClickWithAvoidRapidAction
import org.jetbrains.anko.AnkoContext

class LocationAdapter(private val locations: List<Location>) : RecyclerView.Adapter<LocationAdapter.LocationItemHolder>() {
    /**
     * Defaults to a no-op, so taps before a caller assigns it do nothing.
     */
    internal var onItemClick: (Location) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationItemHolder {
        val ui = LocationItemUI()
        val view = ui.createView(AnkoContext.create(parent.context, parent, false))
        return LocationItemHolder(ui, view)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onBindViewHolder(holder: LocationItemHolder, position: Int) {
        holder.onBind()
    }

    /**
     * Inner so holders can read the adapter's locations list and onItemClick directly.
     */
    inner class LocationItemHolder(private val ui: LocationItemUI, itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The listener is set once per holder at creation and reused when the holder is
            // rebound to other rows.
            itemView.onClickWithAvoidRapidAction {
                // Ignore clicks on a holder that is no longer bound to a position
                if (adapterPosition>-1)
                    onItemClick.invoke(locations[adapterPosition])
            }
        }

        fun onBind() {
            ui.tvDescription.text = locations[adapterPosition].description
        }
    }
}
