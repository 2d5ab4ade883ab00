package app.explore.outfit

import app.databinding.ExploreUserBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.ui.explore.detail.businessmodel.User
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * OutfitProfile view holder
 */
class OutfitProfileItem(var user: User?,
                        private val viewModel: ExploreGalroLioViewModel
): BindableItem<ExploreUserBinding>() {

    override fun bind(viewBinding: ExploreUserBinding, position: Int) {
        // The user may be null; the layout binding has to handle a null user.
        viewBinding.user = user
        viewBinding.viewModel = viewModel
        viewBinding.q()
    }

    /**
     * Checks whether the other item is also an outfit profile item
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is OutfitProfileItem
    }

    /**
     * Checks it is same content with other outfit profile item
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Rebinds only when the User equals check fails; that depends on User's equals.
        return other is OutfitProfileItem && other.user == user
    }

    override fun getLayout() = R.layout.outfit_profile_item
}
