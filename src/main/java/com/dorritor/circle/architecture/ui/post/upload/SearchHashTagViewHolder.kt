/*
 * Fills one hashtag search row with #-prefixed text, a pluralised post count and a click listener
 * for the item.
 */
package com.dorritor.circle.architecture.ui.post.upload

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.R
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.databinding.ItemPostSearchHashtagBinding
import com.dorritor.circle.extension.roundNumber

class SearchHashTagViewHolder(
  private val binding: ItemPostSearchHashtagBinding,
  private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(item: Hashtag, itemClick: (hashTag: Hashtag) -> Unit) {
    binding.let {
      it.lifecycleOwner = lifecycleOwner
      it.executePendingBindings()
      it.hashtagContent.text = item.hashtag
      it.hashtagContent.text = "#${item.hashtag}"
      // A null postCount, or a blank rounded form, gives the string "0" instead of a missing
      // value.
      val postCount = item.postCount?.roundNumber().isNullOrBlank() ?: true
      val postCountValue = if(postCount) "0" else item.postCount?.roundNumber()
      it.postCount.text = when {
        // Only a count of exactly 1 selects the singular quantity. A count of 0, null or any other
        // value uses quantity 2; for example, postCount 0 shows "0" with the plural form.
        item.postCount == 1L -> it.root.context.resources.getQuantityString(
          R.plurals.hashTag_post_count,
          1,
          postCountValue
        )
        else -> it.root.context.resources.getQuantityString(R.plurals.hashTag_post_count,
            2,
            postCountValue)
      }
      it.root.setOnClickListener {
        itemClick(item)
      }
    }
  }
}
