/*
 * Groupie row for the add-comment entry, binding the view model and the current avatar URL.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemTipsCommentAddBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TipsCommentAddItem(
  var avatarUrl: String?,
  var vm: TipsDetailViewModel
) : BindableItem<ItemTipsCommentAddBinding>() {
  override fun bind(viewBinding: ItemTipsCommentAddBinding, position: Int) {
    viewBinding.vm = vm
    viewBinding.avatarUrl = avatarUrl
    viewBinding.executePendingBindings()
  }

  override fun isSameAs(other: Item<*>): Boolean {
    return other is TipsCommentAddItem
  }

  override fun hasSameContentAs(other: Item<*>): Boolean {
    // Only avatarUrl is compared, so swapping vm alone does not trigger a rebind.
    return other is TipsCommentAddItem && other.avatarUrl == this.avatarUrl
  }

  override fun getLayout() = R.layout.item_tips_comment_add
}
