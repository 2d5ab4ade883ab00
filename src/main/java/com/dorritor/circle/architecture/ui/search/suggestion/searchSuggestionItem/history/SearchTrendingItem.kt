/*
 * Groupie data-binding row for one trending search entry. bind hands the view model, lifecycle
 * owner and trending model to the generated binding, styles the rank number, then rebuilds a strip
 * of thumbnail images inside bottomLayout. Thumbnail sizes come from the window width minus
 * padding, split into imgCount columns. The item id comes from the model's hashCode, but
 * hasSameContentAs compares only rank, tab category, keyword and trending flag, so a change in
 * image URLs alone does not count as changed content.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.dorritor.circle.R
import com.dorritor.circle.architecture.extension.toPx
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel
import com.dorritor.circle.architecture.utils.UiUtils
import com.dorritor.circle.databinding.ItemSearchTrendingBinding
import com.dorritor.circle.databinding.ItemSearchTrendingImageBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class SearchTrendingItem(context: Context,
                         private val viewModel: SearchSuggestionItemViewModel,
                         private val lifecycleOwner: LifecycleOwner,
                         var initialPageTrendingModel: InitialPageTrendingModel) :
    BindableItem<ItemSearchTrendingBinding>(initialPageTrendingModel.hashCode().toLong()) {
    private val padding = context.resources.getDimensionPixelSize(R.dimen.text_search_initial_page_padding)
    private var imgCount = 4
    private var noWeight = 0f
    private var weight = 1f
    private var widthRatio = 3
    private var heightRatio = 4
    /**
     * Computed once, when the item is built. For example, a 1080 px window with 40 px padding
     * gives (1080 - 40) / 4 = 260 px per thumbnail.
     */
    private var imgWidth = (UiUtils.getWindowWidth() - padding) / imgCount

    override fun bind(viewBinding: ItemSearchTrendingBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.trendingData = initialPageTrendingModel
        createRankingNumStyle(viewBinding)
        createImageView(viewBinding)
    }

    private fun createRankingNumStyle(viewBinding: ItemSearchTrendingBinding){
        // Ranks below 4 get the highlighted "Top" text appearance, and every other rank gets the
        // plain one.
        if (initialPageTrendingModel.rankingNum < 4) {
            viewBinding.trendingNum.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Ranking_Top)
        } else {
            viewBinding.trendingNum.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Ranking)
        }
    }

    private fun createImageView(viewBinding: ItemSearchTrendingBinding) {
        // The bound view may be recycled from another row, so old thumbnails are cleared first.
        // Rows ranked imgCount or higher, or with null imageUrls, end up with an empty strip.
        viewBinding.bottomLayout.removeAllViews()
        if (initialPageTrendingModel.rankingNum < imgCount) {
            initialPageTrendingModel.imageUrls?.let { imageUrls ->
                var height = if(initialPageTrendingModel.tabCategory == TabCategory.ITEM.tabCategory){
                    imgWidth
                }else{
                    imgWidth * heightRatio / widthRatio
                }
                // This local shadows the field. With fewer than four URLs, weight 0 keeps each
                // image at exactly imgWidth. With four or more, weight 1 lets the LinearLayout
                // share the space among them.
                var weight = if(imageUrls.size < imgCount) noWeight else weight

                viewBinding.bottomLayout.removeAllViews()
                imageUrls.forEachIndexed { index, trendingImgData ->
                    val layoutParam = DataBindingUtil.inflate<ItemSearchTrendingImageBinding>(
                        LayoutInflater.from(viewBinding.bottomLayout.context),
                        R.layout.item_search_trending_image,
                        viewBinding.bottomLayout,
                        false
                    )
                    val layoutParams = LinearLayout.LayoutParams(imgWidth, height, weight)
                    // The fourth image (index 3) sits at the end of the row, so it gets no right
                    // margin. Each other image gets a 1-unit gap converted by toPx.
                    if (index == 3) {
                        layoutParams.setMargins(0, 0, 0, 0)
                    } else {
                        layoutParams.setMargins(0, 0, 1.toPx(), 0)
                    }
                    layoutParam.layout.layoutParams = layoutParams
                    layoutParam.imageUrl = trendingImgData.imageUrl
                    viewBinding.bottomLayout.addView(layoutParam.root)
                }
            }
        }
    }

    /**
     * Only these four fields decide whether Groupie redraws the row. Any other item type is never
     * treated as the same content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is SearchTrendingItem) {
            return other.initialPageTrendingModel.rankingNum == initialPageTrendingModel.rankingNum &&
                    other.initialPageTrendingModel.tabCategory == initialPageTrendingModel.tabCategory &&
                    other.initialPageTrendingModel.keyword == initialPageTrendingModel.keyword &&
                    other.initialPageTrendingModel.isTrending == initialPageTrendingModel.isTrending
        }
        return false
    }

    override fun getLayout(): Int = R.layout.item_search_trending
}
