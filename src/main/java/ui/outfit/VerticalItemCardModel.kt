/*
 * Item card data; selected and position sit outside equals, hashCode and copy.
 */
package ui.outfit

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
    var selected = false
    var position = 0
}
