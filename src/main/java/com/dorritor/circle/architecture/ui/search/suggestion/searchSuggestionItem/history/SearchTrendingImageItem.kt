/*
 * Renders one trending-search row as a Groupie data-binding item. bind hands the view model,
 * lifecycle owner and trending model to the binding, styles the keyword by rank, then rebuilds the
 * thumbnail strip. Thumbnails are inflated fresh into the binding's container on each bind and
 * sized from the screen width split by maxItems, so a recycled view keeps none from an earlier
 * bind.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

import com.xwray.groupie.databinding.BindableItem
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.LabelImageBinding
import app.databinding.SearchHistoryItemBinding2
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.extension.dpToPx
import com.dorritor.circle.architecture.ui.search.suggestion.SearchTab
import searchsuggestion.SearchSuggestionViewModel
import app.support.ApiErrorMapper as ScreenUtils

/**
 * The stable id is the model's hashCode, but hasSameContentAs compares only four model fields, so
 * a change to any other field does not count as new content.
 */
class SearchTrendingImageItem(
    context: Context,
    private val tabItemType: Int,
    private val viewModel: SearchSuggestionViewModel,
    private val lifecycleOwner: LifecycleOwner,
    val initialPageTrendingModel: InitialPageTrendingModel
) : BindableItem<SearchHistoryItemBinding2>(initialPageTrendingModel.hashCode().toLong()) {

    private var smallItemWeight = 0f
    private var itemWeight = 1f
    private var maxItems = 4
    private val padding =
        context.resources.getDimensionPixelSize(R.dimen.text_search_initial_page_padding)

    private var imageRows = 3
    private var imageColumns = 4
    /**
     * The screen width minus the padding is split across maxItems. For a 1080 px screen and 40 px
     * padding that is (1080 - 40) / 4 = 260 px, and integer division drops any remainder.
     */
    private var imageWidth = (ScreenUtils.getScreenWidth() - padding) / maxItems

    override fun bind(viewBinding: SearchHistoryItemBinding2, position: Int) {
        viewBinding.apply {
            setSuggestionViewModel(viewModel)
            // The label is needed because inside apply a bare lifecycleOwner would name the
            // binding's own property.
            lifecycleOwner = this@SearchTrendingImageItem.lifecycleOwner
            setHistoryItem(initialPageTrendingModel)
            applyRankingStyle(viewBinding)
            populateImages(viewBinding)
        }
    }

    override fun getLayout() = R.layout.item_search_trending
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is SearchTrendingImageItem
                && other.initialPageTrendingModel.rankingNum == initialPageTrendingModel.rankingNum
                && other.initialPageTrendingModel.tabCategory == initialPageTrendingModel.tabCategory
                && other.initialPageTrendingModel.keyword == initialPageTrendingModel.keyword
                && other.initialPageTrendingModel.trending == initialPageTrendingModel.trending
    }

    private fun populateImages(viewBinding: SearchHistoryItemBinding2) {
        // Only entries ranked below maxItems (4) get thumbnails; lower-ranked rows are left with
        // an empty container.
        viewBinding.container.removeAllViews()
        if (initialPageTrendingModel.rankingNum < maxItems) {
            initialPageTrendingModel.imageUrls?.let { imageModels ->
                val imageHeight = if (initialPageTrendingModel.tabCategory == TabCategory.ITEM.tabCategory) {
                    // With imageColumns 4 and imageRows 3 the height is width × 4 / 3, so a 260 px
                    // width gives 346 px after integer division.
                    imageWidth * imageColumns / imageRows
                } else {
                    imageWidth * imageColumns / imageRows
                }

                // With fewer than maxItems thumbnails, each gets weight 0 and keeps its fixed
                // width. A full set gets weight 1 and shares any spare row space.
                val itemWeight = if (imageModels.size < maxItems) smallItemWeight else itemWeight
                viewBinding.container.removeAllViews()

                imageModels.forEachIndexed { index, imageModel ->
                    with(
                        DataBindingUtil.inflate<LabelImageBinding>(
                            LayoutInflater.from(viewBinding.container.context),
                            R.layout.item_search_trending_image,
                            viewBinding.container,
                            false
                        )
                    ) {
                        val layoutParams =
                            LinearLayout.LayoutParams(imageWidth, imageHeight, itemWeight)
                        // Index 3 is the last slot of a four-wide row, so it gets no 1 dp right
                        // gap.
                        if (index == 3)
                            layoutParams.setMargins(0, 0, 0, 0)
                        else layoutParams.setMargins(0, 0, dpToPx(1), 0)
                        containerLayout.layoutParams = layoutParams
                        // ITEM_ITEM tabs show the whole image. Other tabs crop it to fill the
                        // cell.
                        if (tabItemType == SearchTab.TabItemType.ITEM_ITEM.index)
                            iconView.scaleType = ImageView.ScaleType.FIT_CENTER
                        else iconView.scaleType = ImageView.ScaleType.CENTER_CROP

                        setLabel(imageModel)

                        viewBinding.container.addView(root)
                    }
                }
            }
        }
    }

    private fun applyRankingStyle(viewBinding: SearchHistoryItemBinding2) {
        // A rankingNum below 4 gets the top-ranking style, the same cut-off that decides whether
        // thumbnails are shown.
        if (initialPageTrendingModel.rankingNum < 4) {
            viewBinding.keywordText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Ranking_Top)
        } else {
            viewBinding.keywordText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Ranking)
        }
    }

}
