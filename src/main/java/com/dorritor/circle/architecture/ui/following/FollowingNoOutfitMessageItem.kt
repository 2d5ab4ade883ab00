/*
 * Groupie row shown as the feed's empty view when the user follows nobody and has no outfits;
 * binding sets the welcome string as link text on the row's text view.
 */
package com.dorritor.circle.architecture.ui.following

import com.dorritor.circle.R
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.databinding.ItemFeedOutfitNoMessageBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class FollowingNoOutfitMessageItem : BindableItem<ItemFeedOutfitNoMessageBinding>() {

    override fun bind(viewBinding: ItemFeedOutfitNoMessageBinding, position: Int) {
        viewBinding.tvNoOutfit.setLinkText(viewBinding.tvNoOutfit.context.getString(R.string.feed_hint_welcome))
    }

    override fun getLayout(): Int = R.layout.item_feed_outfit_no_message

    /**
     * Any other instance of this class counts as the same item, so Groupie treats the message as
     * one stable row.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is FollowingNoOutfitMessageItem
}
