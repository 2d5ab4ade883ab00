/*
 * Holds an item's idPfItem, imName, brand name and product name together.
 */
package app.explore

data class PfItemModel(
    val idPfItem: Int,
    val imName: String,
    val brandName: String,
    val productName: String
)
