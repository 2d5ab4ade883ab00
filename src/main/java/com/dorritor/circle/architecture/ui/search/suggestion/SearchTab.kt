/*
 * Defines the search suggestion tabs: each TabItemType constant carries a title string resource, a
 * 1-based index and a type label, and a SearchTab wraps one constant and builds its page fragment.
 * The index is the value that gets passed around: createFragment hands it to
 * SearchSuggestionItemFragment.newInstance, and the companion functions turn an index, possibly
 * null, back into a constant or a tab type string. Indices 1 to 4 match the tabCategory numbers of
 * TabCategory.
 */
package com.dorritor.circle.architecture.ui.search.suggestion

import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemFragment

class SearchTab(val itemType: TabItemType) {
    enum class TabItemType(
        val titleResourceId: Int,
        val index: Int,
        val type: String
    ) {
        ITEM_OUTFIT(R.string.textSearch_tab_outfits, 1, "Outfit"),
        ITEM_ITEM(R.string.textSearch_tab_items, 2, "Item"),
        ITEM_USER(R.string.textSearch_tab_people, 3, "User"),
        ITEM_HASHTAG(R.string.shared_tab_hashtag, 4, "Hashtag");

        companion object {

            /**
             * These strings are returned only by getTypeByIndex and differ from each constant's
             * own type field.
             */
            private const val SEARCH_TYPE_TAB_OUTFIT: String = "Search_Type_Tab_Outfit"
            private const val SEARCH_TYPE_TAB_ITEM: String = "Search_Type_Tab_Item"
            private const val SEARCH_TYPE_TAB_USER: String = "Search_Type_Tab_User"
            private const val SEARCH_TYPE_TAB_HASHTAG: String = "Search_Type_Tab_Hashtag"

            /**
             * Null or any index outside 1 to 4 falls back to ITEM_OUTFIT, so fromIndex(0) and
             * fromIndex(5) both give the outfit tab.
             */
            fun fromIndex(integer: Int?): TabItemType {
                return when (integer) {
                    ITEM_OUTFIT.index -> {
                        ITEM_OUTFIT
                    }
                    ITEM_ITEM.index -> {
                        ITEM_ITEM
                    }
                    ITEM_USER.index -> {
                        ITEM_USER
                    }
                    ITEM_HASHTAG.index -> {
                        ITEM_HASHTAG
                    }
                    else -> {
                        ITEM_OUTFIT
                    }
                }
            }

            /**
             * Uses the same fallback as fromIndex: null or an unknown index yields the outfit
             * string.
             */
            fun getTypeByIndex(integer: Int?): String {
                return when (integer) {
                    ITEM_OUTFIT.index -> {
                        SEARCH_TYPE_TAB_OUTFIT
                    }
                    ITEM_ITEM.index -> {
                        SEARCH_TYPE_TAB_ITEM
                    }
                    ITEM_USER.index -> {
                        SEARCH_TYPE_TAB_USER
                    }
                    ITEM_HASHTAG.index -> {
                        SEARCH_TYPE_TAB_HASHTAG
                    }
                    else -> {
                        SEARCH_TYPE_TAB_OUTFIT
                    }
                }
            }
        }
    }

    /**
     * The when covers every constant without an else, so adding a constant stops compilation until
     * it gets a branch; each branch passes only the index.
     */
    fun createFragment(): Fragment {
        return when (itemType) {
            TabItemType.ITEM_OUTFIT -> SearchSuggestionItemFragment.newInstance(itemType.index)
            TabItemType.ITEM_ITEM -> SearchSuggestionItemFragment.newInstance(itemType.index)
            TabItemType.ITEM_USER -> SearchSuggestionItemFragment.newInstance(itemType.index)
            TabItemType.ITEM_HASHTAG -> SearchSuggestionItemFragment.newInstance(itemType.index)
        }
    }
}
