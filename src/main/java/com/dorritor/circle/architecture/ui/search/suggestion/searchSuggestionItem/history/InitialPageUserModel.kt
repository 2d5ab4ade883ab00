/*
 * Describes a trending or ranked user and builds its user-tab query string; as a data class its
 * equality covers every constructor value, with initialized excluded.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

import app.extensions.DisplayFormatter

data class InitialPageUserModel(
    val idUserApp: String,
    val userProfileImageUrl: String,
    val userName: String,
    val nickName: String,
    val outfitCount: Int,
    val isTrending: Boolean,
    var rankingNum: Int = 0,
    private val isHistory: Boolean = false,
    val badgeUrl : String ?= null,
    val realPosition: Int = 0,
){
    var initialized: Boolean = false
    fun getOutfitCountText(): String {
        return DisplayFormatter.formatCount(outfitCount)
    }

    fun getRankingNumText(): String = rankingNum.toString()

    /**
     * No keyword is added; a trending user gives tc=3&tr=2, and one that is not trending with the
     * default rank 0 gives tc=3&tr=1.
     */
    fun buildQueryString(): String {
        return when {
            isTrending -> "tc=${TabCategory.USER.type}" +
                    "&tr=${TrendingType.SOARING.value}"
            rankingNum < 4 -> "tc=${TabCategory.USER.type}" +
                    "&tr=${TrendingType.HOT.value}"
            else -> "tc=${TabCategory.USER.type}"
        }
    }
}
