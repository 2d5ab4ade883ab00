/*
 * Tells the list differ that two images are the same entry when their id and dateModified match,
 * and that the entry is unchanged when id, canSelect and selectPosition match.
 */
package gallery

import androidx.recyclerview.widget.DiffUtil
import com.dorritor.circle.data.model.GalleryImage

class GalleryImageDiffCallback : DiffUtil.ItemCallback<GalleryImage>() {
    override fun areContentsTheSame(oldItem: GalleryImage, newItem: GalleryImage): Boolean {
        return oldItem.id == newItem.id
                && oldItem.canSelect == newItem.canSelect
                && oldItem.selectPosition == newItem.selectPosition
    }

    override fun areItemsTheSame(oldItem: GalleryImage, newItem: GalleryImage): Boolean {
        return oldItem.id == newItem.id && oldItem.dateModified == newItem.dateModified
    }

    /**
     * The payload is the old item's accessPath wrapped in a list.
     */
    override fun getChangePayload(oldItem: GalleryImage, newItem: GalleryImage): Any? {
        return listOf(oldItem.accessPath)
    }
}
