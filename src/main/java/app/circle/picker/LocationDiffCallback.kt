/*
 * Diffs Location lists: rows sharing a placeId are the same item, and are redrawn only when equals
 * reports a change.
 */
package app.circle.picker

import androidx.recyclerview.widget.DiffUtil
import com.dorritor.circle.architecture.data.entities.Location

object LocationDiffCallback : DiffUtil.ItemCallback<Location>() {
  override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean =
      oldItem.placeId == newItem.placeId

  override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean =
      oldItem == newItem
}
