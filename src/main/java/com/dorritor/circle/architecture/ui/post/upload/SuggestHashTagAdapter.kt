/*
 * Shows suggested hashtags in a RecyclerView, with a fixed "#" logo row at the front. The adapter
 * starts with a one-entry list, so the logo row exists before any suggestions arrive.
 * getItemViewType sends position 0 to the logo layout and every other position to the item layout.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder dispatches on the sealed
 * holder type to wire the click callbacks.
 */
package com.dorritor.circle.architecture.ui.post.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.post.upload.review.base.SuggestHashTag
import com.dorritor.circle.databinding.ItemSuggestHashtagBinding
import com.dorritor.circle.databinding.ItemSuggestHashtagLogoBinding

class SuggestHashTagAdapter(
    private val lifecycleOwner: LifecycleOwner,
    var itemClick: (SuggestHashTag) -> Unit,
    var logoClick: () -> Unit
) : ListAdapter<SuggestHashTag, SuggestHashTagViewHolder>(SuggestHashTagDiff) {

    // Khoi tao logo view
    init {
        // generateSequence with take(1) yields exactly one entry, with content "#" and hashTagId
        // 0, to fill position 0. Any list submitted later must also keep an entry at index 0,
        // because item rows read getItem(position) directly: [head, A, B] shows logo, A, B.
        submitList(generateSequence {
            SuggestHashTag(
                content = "#",
                hashTagId = 0
            )
        }.take(1).toList())
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so the branches compare
     * against the same R.layout values and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestHashTagViewHolder {
        return when (viewType) {
            R.layout.item_suggest_hashtag -> {
                val binding =
                    ItemSuggestHashtagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuggestHashTagViewHolder.SuggestHashTagItemHolder(binding, lifecycleOwner)
            }

            R.layout.item_suggest_hashtag_logo -> {
                val binding =
                    ItemSuggestHashtagLogoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SuggestHashTagViewHolder.SuggestHashTagLogoHolder(binding, lifecycleOwner)
            }

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    /**
     * The logo holder never reads its list entry. itemClick and logoClick are read at bind time,
     * so reassigning them affects only rows bound afterwards.
     */
    override fun onBindViewHolder(holder: SuggestHashTagViewHolder, position: Int) {
        // Dung Kotlin Smart cast
        when (holder) {
            is SuggestHashTagViewHolder.SuggestHashTagLogoHolder ->
                holder.bind(logoClick)

            is SuggestHashTagViewHolder.SuggestHashTagItemHolder ->
                holder.bind(getItem(position), itemClick)

            // Khong can else vi day la sealed class
        }
    }

    // Position 0 is the logo, the rest are hashtag items
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) R.layout.item_suggest_hashtag_logo else R.layout.item_suggest_hashtag
    }
}
