/*
 * Binds the outfit author's profile row, giving the nullable user and the view model to the
 * layout's binding variables.
 */
package com.dorritor.circle.ui.explore.detail.items

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.databinding.OutfitProfileItemBinding
import com.dorritor.circle.ui.explore.detail.businessmodel.User
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class OutfitProfileItem(var user: User?, var vm: ExploreGalroLioViewModel) : BindableItem<OutfitProfileItemBinding>() {
    override fun bind(viewBinding: OutfitProfileItemBinding, position: Int) {
        viewBinding.user = this.user
        viewBinding.vm = this.vm
        viewBinding.executePendingBindings()
    }

    override fun getLayout(): Int {
        return R.layout.outfit_profile_item
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is OutfitProfileItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The == check is null-safe: two items with null users count as the same content, while a
        // null user against a non-null one does not.
        return other is OutfitProfileItem && other.user == user
    }
}
