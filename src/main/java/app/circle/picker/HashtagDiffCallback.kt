/*
 * Diffs Hashtag lists: rows with the same tag text count as the same item, and are redrawn only
 * when equals reports a change.
 */
package app.circle.picker

import androidx.recyclerview.widget.DiffUtil
import com.dorritor.circle.data.model.Hashtag

object HashtagDiffCallback : DiffUtil.ItemCallback<Hashtag>() {
  override fun areItemsTheSame(oldItem: Hashtag, newItem: Hashtag): Boolean =
      oldItem.hashtag == newItem.hashtag

  override fun areContentsTheSame(oldItem: Hashtag, newItem: Hashtag): Boolean =
      oldItem == newItem
}
