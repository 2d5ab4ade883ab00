package app.explore.outfit

import app.databinding.OutfitStarsUserBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Outfit's star user view holder
 */
class OutfitStarUsersItem(private val starUsers: List<Any>,
                          private val viewModel: ExploreGalroLioViewModel)
  : BindableItem<OutfitStarsUserBinding>() {
  
  override fun bind(viewBinding: OutfitStarsUserBinding, position: Int) {
    viewBinding.viewModel = viewModel
    // Star users are passed as they are, with no filtering.
    viewBinding.starsLayout.setOutfitStarUsers(starUsers)
    viewBinding.q()
  }
  
  /**
   * Checks whether the other item is also a star users item
   */
  override fun isSameAs(other: Item<*>): Boolean {
    return other is OutfitStarUsersItem
  }
  
  /**
   * Checks it is same content with other star users
   */
  override fun hasSameContentAs(other: Item<*>): Boolean {
    // Compares the lists by equals, so the same users in the same order count as the same content.
    return other is OutfitStarUsersItem && other.starUsers == starUsers
  }

  override fun getLayout() = R.layout.outfit_likes_item
}
