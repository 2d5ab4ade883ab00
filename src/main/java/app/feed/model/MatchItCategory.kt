/*
 * Maps one category with its total count and a nullable per-color breakdown of ColorSummary
 * entries.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class MatchItCategory(
    @ApiField("category")
    var category: String,
    @ApiField("count")
    var count: Int,
    @ApiField("count_by_color")
    var countByColor: List<ColorSummary>?
) {
    /**
     * Prints countByColor under the label colors; a null list shows as null.
     */
    override fun toString(): String = "MatchItCategory(category=$category, count=$count, colors=$countByColor)"
}
