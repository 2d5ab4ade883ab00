/*
 * Renders one trending-user row as a Groupie data-binding item. bind first sets the action text's
 * end margin, then passes the view model, lifecycle owner and user model to the binding. It then
 * styles the title by rank, writes the post count and picks a badge icon before forcing pending
 * bindings to run.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

import com.xwray.groupie.databinding.BindableItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchSuggestionBinding3
import com.fastretailing.renleria.R
import searchsuggestion.SearchSuggestionViewModel

/**
 * Items diff on full equality of the user model, and the stable id is that model's hashCode.
 */
class SearchTrendingUserItem(
    private val viewModel: SearchSuggestionViewModel,
    private val lifecycleOwner: LifecycleOwner,
    val initialPageUserModel: InitialPageUserModel
) : BindableItem<SearchSuggestionBinding3>(initialPageUserModel.hashCode().toLong()) {

    override fun getLayout() = R.layout.item_search_trending_user
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is SearchTrendingUserItem && initialPageUserModel == other.initialPageUserModel
    }

    override fun bind(viewBinding: SearchSuggestionBinding3, position: Int) {
        viewBinding.apply {
            val params = actionText.layoutParams as? ConstraintLayout.LayoutParams
            params?.apply {
                // The first matching case wins. Any outfits give no spacing; otherwise rank below
                // 4 or trending gives spacing_60, and the rest get spacing_20. For example,
                // outfitCount 0, rank 5 and trending gives spacing_60.
                marginEnd = when {
                    initialPageUserModel.outfitCount > 0 -> actionText.context.resources.getDimensionPixelSize(R.dimen.no_spacing)
                    initialPageUserModel.rankingNum < 4 -> actionText.context.resources.getDimensionPixelSize(R.dimen.spacing_60)
                    initialPageUserModel.isTrending -> actionText.context.resources.getDimensionPixelSize(R.dimen.spacing_60)
                    else -> actionText.context.resources.getDimensionPixelSize(R.dimen.spacing_20)
                }
                actionText.layoutParams = params
            }
            setViewModel(this@SearchTrendingUserItem.viewModel)
            lifecycleOwner = this@SearchTrendingUserItem.lifecycleOwner
            setItem(this@SearchTrendingUserItem.initialPageUserModel)
            applyRankingStyle(viewBinding)
            bindPostCount(viewBinding)
            // Top ranks get the hot icon, or the up icon if trending. Lower-ranked trending users
            // also get up, and all others leave iconImage unchanged.
            when {
                initialPageUserModel.rankingNum < 4 ->
                    if (!initialPageUserModel.isTrending)
                        iconImage.setImageResource(R.drawable.ic_graphic_image_hot)
                    else iconImage.setImageResource(R.drawable.ic_graphic_image_up)

                initialPageUserModel.isTrending -> iconImage.setImageResource(R.drawable.ic_graphic_image_up)
                else -> {}
            }

            // Runs the binding expressions now rather than on the next frame.
            executePendingBindings()
        }
    }

    private fun applyRankingStyle(binding: SearchSuggestionBinding3) {
        if (initialPageUserModel.rankingNum < 4) {
            binding.titleText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Ranking_Top)
        } else {
            binding.titleText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Ranking)
        }
    }

    private fun bindPostCount(binding: SearchSuggestionBinding3) {
        binding.subtitleText.apply {
            // outfitCount picks the plural form, and getOutfitCountText() fills its format
            // argument.
            text = " | " + context.resources.getQuantityString(
                R.plurals.shared_outfit_postcount,
                initialPageUserModel.outfitCount,
                initialPageUserModel.getOutfitCountText()
            )
        }
    }

}
