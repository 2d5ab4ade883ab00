/*
 * Shows search history entries as tags in a flow layout inside a Groupie list row. A full bind
 * creates a fresh TagAdapter over the current list, while a bind carrying the HISTORY payload only
 * pushes list into that adapter and redraws. Tag taps, single removals and clearing are forwarded
 * to SearchSuggestionViewModel.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleOwner
import app.databinding.FlowLayoutBinding
import app.history.HistoryData
import com.fastretailing.renleria.R
import com.dorritor.circle.widgets.flowlayout.TagAdapter
import explore.model.SuggestionBusinessModel
import explore.model.UserBusinessModel
import searchsuggestion.SearchSuggestionViewModel
import app.support.ApiErrorMapper as ScreenUtils

class SearchHistoryItem(
    private val viewModel: SearchSuggestionViewModel,
    private val lifecycleOwner: LifecycleOwner,
    var list: List<HistoryData>
) : BindableItem<FlowLayoutBinding>() {

    /**
     * Computed once per item as 65 percent of the screen width, so a 1080 pixel screen gives 702.
     */
    private val maxWidth = (ScreenUtils.getScreenWidth() * 0.65).toInt()

    private lateinit var flowAdapter: TagAdapter

    private fun setupFlowLayout(viewBinding: FlowLayoutBinding) {
        flowAdapter = TagAdapter(
            list,
            maxWidth,
            R.drawable.bg_round_stroke_22,
            { onTabItemClick(it) },
            { onClearHistory() },
            { onHistoryItemRemove(it) }
        )
        viewBinding.flowContainer.setAdapter(flowAdapter)
    }

    /**
     * Needs flowAdapter from an earlier full bind; if called first it throws, because the lateinit
     * field is unset. Reassign list before sending the payload so the new entries are shown.
     */
    private fun refreshFlowLayout(viewBinding: FlowLayoutBinding) {
        flowAdapter.setData(list)
        viewBinding.flowContainer.refreshMaxLines()
        flowAdapter.notifyDataChanged()
    }

    private fun onHistoryItemRemove(item: HistoryData) {
        viewModel.selectHistory(item)
    }

    private fun onClearHistory() {
        viewModel.clearHistory()
    }

    private fun onTabItemClick(item: HistoryData) {
        // For user entries textSting must hold a numeric user id, since toInt throws
        // NumberFormatException otherwise; the other fields of the user model are left blank, zero
        // or null.
        if (item.state == TabCategory.USER.tabCategory) {
            viewModel.selectTrendingUser(
                UserBusinessModel(
                    item.textSting.toInt(),
                    "",
                    item.userName,
                    "",
                    0,
                    null
                )
            )
        } else {
            viewModel.selectTrendingSuggestion(SuggestionBusinessModel(item.textSting, item.state))
        }
    }

    override fun bind(viewBinding: FlowLayoutBinding, position: Int) {
        viewBinding.lifecycleOwner = lifecycleOwner
        setupFlowLayout(viewBinding)
    }

    override fun bind(viewBinding: FlowLayoutBinding, position: Int, payloads: List<Any>) {
        // A "HISTORY" payload only refreshes the existing flow layout with the current list
        return if (payloads.contains("HISTORY")) {
            refreshFlowLayout(viewBinding)
        } else {
            super.bind(viewBinding, position, payloads)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_search_history
    }

    companion object
}
