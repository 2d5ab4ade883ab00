/*
 * Pairs a tab category number with one keyword history string under snake_case JSON keys.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class KeywordHistory(
    @ApiField("tab_category")
    var tabCategory: Int,
    @ApiField("keyword_history")
    var keywordHistory: String
) {
    /**
     * The printed label reads KeyWord rather than the class name.
     */
    override fun toString(): String = "KeyWord(tabCategory=$tabCategory, keywordHistory=$keywordHistory)"
}
