/*
 * Fills one hashtag row with the tag prefixed by "#" and a pluralized post count, and forwards row
 * clicks to the given callback.
 */
package app.circle.picker

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPostSearchHashtagBinding
import app.extensions.DisplayFormatter
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.Hashtag

class HashtagViewHolder(
    private val binding: ItemPostSearchHashtagBinding,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(item: Hashtag, itemClick: (Hashtag) -> Unit) {
    binding.lifecycleOwner = lifecycleOwner
    binding.executePendingBindings()

    binding.hashtagText.text = item.hashtag
    binding.hashtagText.text = "#${item.hashtag}"
    // Shows "0" when the formatted post count is missing or blank.
    val count = if (item.postCount?.let { DisplayFormatter.formatCount(it) }.isNullOrBlank()) {
      "0"
    } else {
      item.postCount?.let { DisplayFormatter.formatCount(it) }
    }
    // Only a post count of exactly 1 uses quantity 1; null, 0 and larger counts pass 2, so
    // postCount 0 shows "0" in the quantity-2 form.
    binding.countText.text = if (item.postCount == 1L) {
      binding.root.context.resources.getQuantityString(R.plurals.hashTag_post_count, 1, count)
    } else {
      binding.root.context.resources.getQuantityString(R.plurals.hashTag_post_count, 2, count)
    }
    // Set again on every bind, so a recycled row reports the item it now shows.
    binding.root.setOnClickListener {
      itemClick(item)
    }
  }
}
