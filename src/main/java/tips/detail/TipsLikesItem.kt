/*
 * Groupie row listing the users who starred a tip: bind gives the layout the view model and feeds
 * the user list to the stars layout.
 */
package tips.detail

import app.databinding.OutfitStarsBinding
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.xwray.groupie.Item

class TipsLikesItem(
    private val starUsers: List<TipsUser>,
    private val viewModel: TipsDetailViewModel
) : BindableItem<OutfitStarsBinding>() {

    override fun bind(viewBinding: OutfitStarsBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.starsLayout.setOutfitStarUsers(starUsers)
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.item_tips_likes_item

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // List equality compares users in order, so the same users in a new order still count as
        // changed content.
        return other is TipsLikesItem && other.starUsers == starUsers
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsLikesItem
    }
}
