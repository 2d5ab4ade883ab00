/*
 * Groupie row for a tip's caption, bound through data binding to the caption text, a relative
 * timestamp and the author.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.view.View

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemTipsCaptionItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TipsCaptionItem(
  var data: TipsCaption,
  var user: TipsUser,
  val vm: TipsDetailViewModel
) : BindableItem<ItemTipsCaptionItemBinding>() {
  override fun bind(viewBinding: ItemTipsCaptionItemBinding, position: Int) {
    // An empty caption hides the text view, and the timestamp and user are still bound.
    if (data.caption.isEmpty()) {
      viewBinding.tvCaption.visibility = View.GONE
    } else {
      viewBinding.tvCaption.visibility = View.VISIBLE
      viewBinding.tvCaption.text = data.caption
    }

    viewBinding.timestamp = data.timestamp(viewBinding.tvCaption.context)
    viewBinding.data = user
    // Applies the pending binding values now, so a recycled row does not briefly show the previous
    // item.
    viewBinding.executePendingBindings()
  }

  /**
   * Every caption item counts as the same item, so the diff updates the existing caption row in
   * place.
   */
  override fun isSameAs(other: Item<*>): Boolean {
    return other is TipsCaptionItem
  }

  override fun getLayout() = R.layout.item_tips_caption_item

  override fun hasSameContentAs(other: Item<*>): Boolean {
    // Relies on TipsCaption equality, which ignores expanded, so a change only to expanded is not
    // seen as new content.
    return other is TipsCaptionItem && other.data == this.data && other.user == this.user
  }
}
