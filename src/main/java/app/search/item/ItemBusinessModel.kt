/*
 * Holds one search result item's display and pin state for the list, with mutable star count and
 * flags, and formats the star count for display through the compact count extension.
 */
package app.search.item

import app.extensions.formatCompactCount
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchResultBusinessModel as SearchResultContent

data class ItemBusinessModel(
    val imName: String,
    val idPfItem: Int,
    val brandName: String,
    val brandPageUrl: String,
    var starCount: Long = 0,
    var isStared: Boolean = false,
    val itemName: String,
    val itemUrl: String,
    var showPin: Boolean = true,
    var showRemove: Boolean = false,
    var isSelect: Boolean = false
) : SearchResultContent() {
    /**
     * Declared in the body rather than the constructor, so position, matchItDetail and enabled are
     * left out of copy, equals and hashCode. A copy starts with 0, null and false.
     */
    var position: Int = 0
    var matchItDetail: MatchItItemDetail? = null
    var enabled: Boolean = false

    fun getStarCountText(): String {
        return starCount.formatCompactCount()
    }
}
