/*
 * Sealed holders, one for the logo row and one for a hashtag row, which lets the adapter's when
 * check be exhaustive. Each bind sets the binding's lifecycle owner, flushes pending bindings,
 * then writes text and a click listener straight onto the views.
 */
package com.dorritor.circle.architecture.ui.post.upload

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.post.upload.review.base.SuggestHashTag
import com.dorritor.circle.databinding.ItemSuggestHashtagBinding
import com.dorritor.circle.databinding.ItemSuggestHashtagLogoBinding

sealed class SuggestHashTagViewHolder(val itemView: View, val lifecycleOwner: LifecycleOwner) :
    RecyclerView.ViewHolder(itemView) {
    class SuggestHashTagLogoHolder(
        val binding: ItemSuggestHashtagLogoBinding, val viewLifecycleOwner: LifecycleOwner
    ) : SuggestHashTagViewHolder(binding.root, viewLifecycleOwner) {
        fun bind(logoClick: () -> Unit) {
            binding.apply {
                // The flush runs before the text is set, so that flush cannot replace the text
                // written below.
                lifecycleOwner = viewLifecycleOwner
                executePendingBindings()
                icon.text = "#"
                root.setOnClickListener { logoClick() }
            }
        }
    }

    class SuggestHashTagItemHolder(
        val binding: ItemSuggestHashtagBinding, val viewLifecycleOwner: LifecycleOwner
    ) : SuggestHashTagViewHolder(binding.root, viewLifecycleOwner) {
        fun bind(suggestHashTag: SuggestHashTag, itemClick: (SuggestHashTag) -> Unit) {
            binding.apply {
                lifecycleOwner = viewLifecycleOwner
                executePendingBindings()
                this.suggestHashTag.text = suggestHashTag.content
                // The listener captures the hashtag passed to this bind, so a recycled holder
                // reports the item it was last bound to.
                root.setOnClickListener { itemClick(suggestHashTag) }
            }
        }
    }
}
