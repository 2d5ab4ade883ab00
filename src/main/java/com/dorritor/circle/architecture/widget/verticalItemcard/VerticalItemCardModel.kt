/*
 * Card data for one item, including its list of outfits.
 */
package com.dorritor.circle.architecture.widget.verticalItemcard

data class VerticalItemCardModel(
    val idPfItem: Int,
    val imName: String,
    val title: String,
    val brand: String,
    val itemImageUrl: String,
    val brandPageUrl: String,
    val gender: String,
    val outfitList: List<OutfitModel>
) {
    /**
     * These are declared in the class body, so equals, hashCode and copy ignore them, and both can
     * be changed after creation.
     */
    var hasLogged = false
    var position = 0
}
