/*
 * Binds a title row of the search suggestion list to SearchSuggestionViewModel and an
 * InitialPageTitleModel, underlining the title text.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

import com.xwray.groupie.databinding.BindableItem
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchHistoryBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import searchsuggestion.SearchSuggestionViewModel

/**
 * The item id comes from the model's hash, which as a data class depends on visible and title.
 */
class SearchTitleItem(
    private val viewModel: SearchSuggestionViewModel,
    private val lifecycleOwner: LifecycleOwner,
    initialPageTitleModel: InitialPageTitleModel,
) : BindableItem<SearchHistoryBinding>(initialPageTitleModel.hashCode().toLong()) {

    private var titleModel: InitialPageTitleModel = initialPageTitleModel
    private fun onTitleClick(view: View) {}

    override fun bind(viewBinding: SearchHistoryBinding, position: Int) {
        viewBinding.subtitleText.setOnClickListener { onTitleClick(it) }
        viewBinding.titleText.apply {
            // The underline flag is added to the existing paint flags, which are kept.
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
        viewBinding.setSuggestion(viewModel)
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.setHistoryItem(titleModel)
    }

    override fun getLayout(): Int {
        return R.layout.item_search_title
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is SearchTitleItem) {
            other.titleModel == titleModel
        } else {
            false
        }
    }

    /**
     * Any two title items count as the same row, so a changed model is diffed as a content change
     * through hasSameContentAs and rebound rather than replaced.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SearchTitleItem
    }
}
