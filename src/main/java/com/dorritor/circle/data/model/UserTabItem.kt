/*
 * Maps each profile tab to its string resource title and its position index.
 */
package com.dorritor.circle.data.model

import com.fastretailing.renleria.R

enum class UserTabItem(val title: Int, val index: Int) {
    OUTFIT(R.string.profile_tab_outfits, 0),
    FAVORITE(R.string.profile_tab_favorites, 1),
    SAVED_ITEM(R.string.profile_tab_savedItems, 2)
}
