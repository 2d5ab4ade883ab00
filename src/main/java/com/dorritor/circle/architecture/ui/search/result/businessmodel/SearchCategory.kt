/*
 * Lists the search categories, each with a numeric key, a display label and a suggestion
 * background drawable, and maps a key back to its category.
 */
package com.dorritor.circle.architecture.ui.search.result.businessmodel

import com.fastretailing.renleria.R

enum class SearchCategory(val key: Int, val value: String, val drawableRes: Int) {
    OUTFIT(1, "Outfit", R.drawable.bg_search_suggestion_outfit),
    ITEM(2, "Item", R.drawable.bg_search_suggestion_item),
    USER(3, "User", R.drawable.bg_search_suggestion_user),
    HASHTAG(4, "Hashtag", R.drawable.bg_search_suggestion_hashtag);

    companion object {
        /**
         * A null or unmatched key falls back to OUTFIT, so fromKey(7) and fromKey(null) both
         * return OUTFIT.
         */
        fun fromKey(keyValue: Int?): SearchCategory {
            return when (keyValue) {
                OUTFIT.key -> OUTFIT
                ITEM.key -> ITEM
                USER.key -> USER
                HASHTAG.key -> HASHTAG

                else -> OUTFIT
            }
        }
    }
}
