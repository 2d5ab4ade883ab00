/*
 * Groupie row that inflates its layout and binds no data, placed at index 0 of the horizontal
 * lists as a leading blank cell.
 */
package app.explore.body

import com.xwray.groupie.databinding.BindableItem
import app.databinding.ItemBindingBase
import com.fastretailing.renleria.R

/**
 * The empty row item.
 */
class EmptyRecommendItem : BindableItem<ItemBindingBase>() {
  override fun getLayout(): Int = R.layout.item_empty_recommend_body

  override fun bind(viewBinding: ItemBindingBase, position: Int) {
    bindEmpty(viewBinding, position)
  }

  /**
   * The body is empty, so binding leaves the inflated view unchanged.
   */
  fun bindEmpty(viewBinding: ItemBindingBase, position: Int) {
  }
}
