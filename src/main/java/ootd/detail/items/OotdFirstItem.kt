/*
 * Binds the header data of an outfit detail into the first row of the list.
 */
package ootd.detail.items

import app.databinding.OotdDetailBinding3
import app.weather.HeaderData
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class OotdFirstItem(private val data: HeaderData) : BindableItem<OotdDetailBinding3>() {


  override fun bind(viewBinding: OotdDetailBinding3, position: Int) {
    viewBinding.setViewModel(data)
  }

  override fun getLayout(): Int {
    return R.layout.item_ootd_first_item
  }

  override fun hasSameContentAs(other: Item<*>): Boolean {
    return other is OotdFirstItem && other.data == data
  }

  /**
   * No id is passed to the constructor, so identity is by type instead. Any two of these items are
   * treated as the same row, and only hasSameContentAs decides whether to rebind.
   */
  override fun isSameAs(other: Item<*>) = other is OotdFirstItem
}
