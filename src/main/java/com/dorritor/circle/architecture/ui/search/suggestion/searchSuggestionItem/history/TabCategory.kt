/*
 * Maps numeric tab categories to history icons, selected icons and the type string used in query
 * strings built by the initial-page models.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

import androidx.annotation.DrawableRes
import com.fastretailing.renleria.R

enum class TabCategory(
    val tabCategory: Int,
    @DrawableRes val historyDrawableId: Int,
    val type: String,
    @DrawableRes val selectHistoryDrawableId: Int = 0
) {
    OUTFIT(1, R.drawable.ic_text_search_history_outfit, "1", R.drawable.ic_outfit_primary_16),
    ITEM(2, R.drawable.ic_text_search_history_item, "2", R.drawable.ic_item_primary_16),
    USER(3, R.drawable.ic_text_search_history_user, "3", R.drawable.ic_user_primary_16),
    HASHTAG(4, R.drawable.ic_text_search_history_hashtag, "4", R.drawable.ic_hashtag_primary_16),
    ALL(
        99,
        R.drawable.ic_text_search_history_all,
        "",
        R.drawable.ic_text_search_history_all_selected
    );

    companion object {

        /**
         * Codes 1 to 4 map to their constants; null, 99 and any other value give ALL, so ALL is
         * reached through the fallback rather than its own branch.
         */
        fun fromTabCategory(category: Int?): TabCategory {
            return when (category) {
                OUTFIT.tabCategory -> {
                    OUTFIT
                }
                ITEM.tabCategory -> {
                    ITEM
                }
                USER.tabCategory -> {
                    USER
                }
                HASHTAG.tabCategory -> {
                    HASHTAG
                }
                else -> {
                    ALL
                }
            }
        }
    }
}
