/*
 * Shows location descriptions as tappable rows; each row's view is built by a fresh
 * LocationUploadItemUI, which the view holder keeps so it can reach the text view when binding,
 * and taps go out through onItemClick with the row's adapter position.
 */
package com.dorritor.circle.ui.upload.review

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.extension.onClickWithAvoidRapidAction
import org.jetbrains.anko.AnkoContext

class LocationUploadAdapter(
    private val locations: List<Location>
) : RecyclerView.Adapter<LocationUploadAdapter.LocationUploadViewHolder>() {

    /**
     * Replaced by the owner to react to taps; the default does nothing.
     */
    var onItemClick: (Int) -> Unit = {}

    override fun getItemCount() = locations.size

    override fun onBindViewHolder(holder: LocationUploadViewHolder, position: Int) {
        // A null description is shown as empty text.
        holder.bindHolder(locations[position].description.orEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LocationUploadItemUI().let { ui ->
            LocationUploadViewHolder(ui, ui.createView(AnkoContext.create(parent.context, parent, false)))
        }

    inner class LocationUploadViewHolder(
        val itemUi: LocationUploadItemUI,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        init {
            with(itemView) {
                // The position is read at tap time rather than captured at creation, so it follows
                // the holder as it is recycled for other rows.
                onClickWithAvoidRapidAction {
                    onItemClick(adapterPosition)
                }
            }
        }

        fun bindHolder(location: String) {
            itemUi.tvLocation.apply {
                // The text appearance is applied again on every bind, before the text is set,
                // because recycled rows reuse the same TextView.
                setTextAppearance(
                    this@LocationUploadViewHolder.itemView.context,
                    R.style.TextAppearance_RenleRia_Body2_Standard_Secondary
                )
                text = location
            }
        }
    }
}
