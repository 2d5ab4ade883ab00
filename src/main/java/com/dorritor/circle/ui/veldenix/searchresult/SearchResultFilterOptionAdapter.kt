/*
 * Shows each OptionGroup as one row built by ExploreOptionGroupItemUI and reports taps as a pair
 * of indices: the group's adapter position and the option's position within it. Each holder
 * connects its row's click callback once, when it is created. onBind only pushes new data, so
 * rebinding does not register the callback again. The owner must assign onItemClick; until it
 * does, clicks are ignored.
 */
package com.dorritor.circle.ui.veldenix.searchresult

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.data.model.OptionGroup
import com.dorritor.circle.ui.explore.option.ExploreOptionGroupItemUI
import org.jetbrains.anko.AnkoContext

class SearchResultFilterOptionAdapter(private val optionGroups: List<OptionGroup>) :
  RecyclerView.Adapter<SearchResultFilterOptionAdapter.SearchResultFilterOptionViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SearchResultFilterOptionViewHolder {
    val itemUI = ExploreOptionGroupItemUI(parent.context)
    // attachToParent is false because RecyclerView adds the item view itself.
    val view = itemUI.createView(AnkoContext.create(parent.context, parent, false))
    return SearchResultFilterOptionViewHolder(itemUI, view)
  }

  override fun getItemCount() = optionGroups.size

  override fun onBindViewHolder(holder: SearchResultFilterOptionViewHolder, position: Int) {
    holder.onBind(optionGroups[position])
  }

  inner class SearchResultFilterOptionViewHolder(
    private val optionUi: ExploreOptionGroupItemUI,
    itemView: View
  ) :
    RecyclerView.ViewHolder(itemView) {
    init {
      optionUi.onItemClick = { optionPosition ->
        if (adapterPosition > -1) {
          onItemClick(adapterPosition, optionPosition)
        }
      }
    }

    internal fun onBind(data: OptionGroup) {
      optionUi.setData(data)
    }
  }

  internal var onItemClick = { group: Int, item: Int -> }
}
