/*
 * Groupie data-binding row for one trending user entry. bind first sets the user name's end margin
 * to leave room for the indicator icon, then passes the view model, lifecycle owner and user model
 * to the binding. It then styles the rank, writes the post-count text and picks the indicator
 * icon. It ends with executePendingBindings so the views update at once rather than on the next
 * frame.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel
import com.dorritor.circle.databinding.ItemSearchTrendingUserBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class SearchUserItem(private val viewModel: SearchSuggestionItemViewModel,
                     private val lifecycleOwner: LifecycleOwner,
                     var initialPageUserModel: InitialPageUserModel) :
    BindableItem<ItemSearchTrendingUserBinding>(initialPageUserModel.hashCode()) {
    override fun bind(viewBinding: ItemSearchTrendingUserBinding, position: Int) {
        // The margin is chosen in this order. If outfitCount > 0 it is no_spacing. Otherwise it is
        // spacing_60 when the rank is below 4 or the user is trending, and spacing_20 in all other
        // cases. For example, rank 5, not trending, with 0 outfits gives spacing_20.
        if(viewBinding.usrName.layoutParams is ConstraintLayout.LayoutParams) {
            (viewBinding.usrName.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
                if (initialPageUserModel.outfitCount > 0) {
                    viewBinding.usrName.context.resources.getDimensionPixelSize(R.dimen.no_spacing)
                } else {
                    if (initialPageUserModel.rankingNum < 4) {
                        viewBinding.usrName.context.resources.getDimensionPixelSize(R.dimen.spacing_60)
                    } else if (initialPageUserModel.isTrending) {
                        viewBinding.usrName.context.resources.getDimensionPixelSize(R.dimen.spacing_60)
                    } else {
                        viewBinding.usrName.context.resources.getDimensionPixelSize(R.dimen.spacing_20)
                    }
                }
            // Reassign so the changed margin is applied
            viewBinding.usrName.layoutParams = viewBinding.usrName.layoutParams
        }
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.user = initialPageUserModel
        createRankingNumStyle(viewBinding)
        createUserInfoString(viewBinding)

        // Top-three ranks always get an icon: up if trending, hot if not. Lower ranks get the up
        // icon only when trending, and otherwise the image is not set here.
        if (initialPageUserModel.rankingNum < 4) {
            viewBinding.trendingState.setImageResource(
                if (initialPageUserModel.isTrending) R.drawable.ic_graphic_image_up
                else R.drawable.ic_graphic_image_hot
            )
        } else if (initialPageUserModel.isTrending) {
            viewBinding.trendingState.setImageResource(R.drawable.ic_graphic_image_up)
        }

        viewBinding.executePendingBindings()
    }

    private fun createUserInfoString(viewBinding: ItemSearchTrendingUserBinding){
        // outfitCount selects the plural form, while the preformatted outfitCountsString fills the
        // placeholder. The leading " | " separates this text from the text before it.
        viewBinding.tvOutfits.text = " | " + viewBinding.tvOutfits.context.resources.getQuantityString(
            R.plurals.shared_outfit_postcount,
            initialPageUserModel.outfitCount,
            initialPageUserModel.outfitCountsString
        )
    }

    private fun createRankingNumStyle(viewBinding: ItemSearchTrendingUserBinding){
        if (initialPageUserModel.rankingNum < 4) {
            viewBinding.trendingNum.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Ranking_Top)
        } else {
            viewBinding.trendingNum.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Ranking)
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Any other item type returns false. Otherwise content equality rests entirely on the
        // model's equals.
        val item = other as? SearchUserItem ?: return false
        return initialPageUserModel == item.initialPageUserModel
    }

    override fun getLayout(): Int = R.layout.item_search_trending_user
}
