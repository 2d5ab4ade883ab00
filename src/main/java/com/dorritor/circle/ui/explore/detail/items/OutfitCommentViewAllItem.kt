/*
 * Binds a "view all comments" row that hands the outfit id and the view model to its layout and
 * underlines its label.
 */
package com.dorritor.circle.ui.explore.detail.items

import android.graphics.Paint
import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.databinding.OutfitCommentsViewAllItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class OutfitCommentViewAllItem(var outfitId: Int, var vm: ExploreGalroLioViewModel) :
    BindableItem<OutfitCommentsViewAllItemBinding>() {
    override fun bind(viewBinding: OutfitCommentsViewAllItemBinding, position: Int) {

        viewBinding.vm = this.vm
        viewBinding.outfitId = this.outfitId
        // OR-ing in the flag keeps the other paint flags, and setting it again on later binds
        // leaves the text underlined once.
        viewBinding.tvCommentViewAll.paintFlags =
            viewBinding.tvCommentViewAll.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewBinding.executePendingBindings()
    }


    override fun getLayout(): Int {
        return R.layout.outfit_comments_view_all_item
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is OutfitCommentViewAllItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Any other view-all item counts as having the same content, whatever its outfitId.
        return other is OutfitCommentViewAllItem;
    }
}
