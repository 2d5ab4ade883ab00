package com.dorritor.circle.ui.veldenix.searchresult

import androidx.annotation.StringRes
import com.fastretailing.renleria.R

/**
 * The tabs of the visual search result screen, by pager position.
 */
enum class SearchResultTab(val index: Int, @StringRes val title: Int) {
    ITEM(0, R.string.shared_tab_items),
    OUTFIT(1, R.string.shared_tab_outfits)
}
