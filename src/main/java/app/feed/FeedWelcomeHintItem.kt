/*
 * Shows a fixed welcome hint as a list row, passing a string resource to setLinkText on
 * socialText.
 */
package app.feed

import app.databinding.ItemFeedOutfitNoMessageBinding

import com.fastretailing.renleria.R
import com.xwray.groupie.Item

import com.xwray.groupie.databinding.BindableItem

class FeedWelcomeHintItem : BindableItem<ItemFeedOutfitNoMessageBinding>() {

    override fun bind(viewBinding: ItemFeedOutfitNoMessageBinding, position: Int) {
        viewBinding.socialText.apply {
            setLinkText(context.getString(R.string.feed_hint_welcome))
        }
    }

    override fun getLayout() = R.layout.item_feed_outfit_no_message

    /**
     * The item holds no state, so any two instances count as the same row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is FeedWelcomeHintItem
    }
}
