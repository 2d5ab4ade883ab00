/*
 * Binds Hashtag rows for a RecyclerView: each row is inflated here and filled by
 * HashtagViewHolder, and list updates are diffed with HashtagDiffCallback.
 */
package app.circle.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemPostSearchHashtagBinding
import com.dorritor.circle.data.model.Hashtag

class HashtagAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private var itemClick: (Hashtag) -> Unit
) : ListAdapter<Hashtag, HashtagViewHolder>(HashtagDiffCallback) {
  /**
   * Starting from an empty list keeps the item count at zero until data is submitted.
   */
  init {
    submitList(arrayListOf())
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      HashtagViewHolder(
          ItemPostSearchHashtagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
          lifecycleOwner
      )

  override fun onBindViewHolder(holder: HashtagViewHolder, position: Int) =
      holder.bind(getItem(position), itemClick)
}
