/*
 * Suggestion case that describes one user, with a mutable list position and a mutable logged flag.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.businessmodel

import com.dorritor.circle.extension.roundNumber

data class UserBusinessModel(
    val userId: Int,
    val imageUrl: String,
    val userName: String,
    val nickName: String,
    val outfitCount: Int,
    val badgeUrl: String?,
    var position: Int = 0
) : SuggestionData() {
    var hasLogged = false

    /**
     * Widens the outfit count to Long before it is passed to roundNumber for display.
     */
    fun getOutfitCountsString(): String {
        return outfitCount.toLong().roundNumber()
    }
}
