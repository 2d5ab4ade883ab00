/*
 * Holds one item card's display and interaction state as a search-result model; the pin, star,
 * selection and remove flags are vars that are changed in place.
 */
package com.dorritor.circle.architecture.widget.itemcard

import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchResultBusinessModel
import com.dorritor.circle.extension.roundNumber

data class ItemBusinessModel(
    val imName: String,
    val idPfItem: Int,
    val brandName: String,
    val brandPageUrl: String,
    var starCount: Long = 0L,
    var isStared: Boolean = false,
    val itemName: String,
    val itemUrl: String,
    var showPin: Boolean = true,
    var showRemove: Boolean = false,
    var isSelect: Boolean = false
): SearchResultBusinessModel() {
    /**
     * Recomputed on every read, so it follows later changes to starCount.
     */
    val starCountString: String
        get() = starCount.roundNumber()
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore this field and the
     * two below it.
     */
    var itemId: Int = 0
    var hasLogged: Boolean = false
    var matchItItemDetail: MatchItItemDetail? = null
}
