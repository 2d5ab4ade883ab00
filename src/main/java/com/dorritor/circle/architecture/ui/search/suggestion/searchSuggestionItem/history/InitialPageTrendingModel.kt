/*
 * Describes one trending or ranked keyword in a tab and turns it into a query string. Equality,
 * hash and text form are written by hand and cover every constructor value, but not initialized.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

class InitialPageTrendingModel(
    val keyword: String,
    val tabCategory: Int,
    private val count: Int,
    val trending: Boolean,
    var rankingNum: Int = 0,
    val imageUrls: List<String>? = null,
    var initialPageUserModel: InitialPageUserModel? = null,
) {
    var initialized: Boolean = false
    fun getRankingNumText(): String = rankingNum.toString()
    /**
     * Trending wins over rank; otherwise ranks below 4 get the HOT flag, and the default rank 0
     * counts as below 4. For tabCategory 2, rank 2, not trending and keyword shirt, the result is
     * tc=2&tr=1&ke=shirt.
     */
    fun buildQueryString(): String {
        return when {
            this.trending -> "tc=${TabCategory.fromTabCategory(tabCategory).type}" +
                    "&tr=${TrendingType.SOARING.value}" +
                    "&ke=${this.keyword}"
            rankingNum < 4 -> "tc=${TabCategory.fromTabCategory(tabCategory).type}" +
                    "&tr=${TrendingType.HOT.value}" +
                    "&ke=${this.keyword}"
            else -> "tc=${TabCategory.fromTabCategory(tabCategory).type}" +
                    "&ke=${this.keyword}"
        }
    }

    /**
     * rankingNum and initialPageUserModel are var and take part here and in hashCode, so changing
     * them after the model is stored in a hash-based collection changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialPageTrendingModel) return false

        if (keyword != other.keyword) return false
        if (tabCategory != other.tabCategory) return false
        if (count != other.count) return false
        if (trending != other.trending) return false
        if (rankingNum != other.rankingNum) return false
        if (imageUrls != other.imageUrls) return false
        if (initialPageUserModel != other.initialPageUserModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = keyword.hashCode()
        result = 31 * result + tabCategory.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + trending.hashCode()
        result = 31 * result + rankingNum.hashCode()
        result = 31 * result + (imageUrls?.hashCode() ?: 0)
        result = 31 * result + (initialPageUserModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InitialPageTrendingModel(keyword=$keyword, tabCategory=$tabCategory, count=$count, isTrending=$trending, rankingNum=$rankingNum, imageUrls=$imageUrls, initialPageUserModel=$initialPageUserModel)"
    }
}
