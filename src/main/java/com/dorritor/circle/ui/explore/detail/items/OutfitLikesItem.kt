/*
 * Binds the row listing the users who starred an outfit, passing that list to the stars layout and
 * the view model to the binding.
 */
package com.dorritor.circle.ui.explore.detail.items

import com.dorritor.circle.R
import app.feed.model.OutfitStarUser
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.databinding.OutfitLikesItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class OutfitLikesItem(var starUsers: List<OutfitStarUser>, var vm: ExploreGalroLioViewModel) : BindableItem<OutfitLikesItemBinding>() {
    override fun bind(viewBinding: OutfitLikesItemBinding, position: Int) {
        viewBinding.vm = this.vm
        viewBinding.outfitStarsLayout.setOutfitStarUsers(this.starUsers)
        viewBinding.executePendingBindings()

    }

    override fun getLayout(): Int {
        return R.layout.outfit_likes_item
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is OutfitLikesItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The lists compare element by element with OutfitStarUser's equals, so a new list with
        // equal entries does not rebind the row.
        return other is OutfitLikesItem && other.starUsers == starUsers
    }
}
