/*
 * Star state for an outfit; taggedItemCount defaults to -1 and isItem to false.
 */
package app.viewmodel

data class OutfitStarInfo(
    val outfitId: Int,
    val starCount: Long,
    val starFlag: Boolean,
    val taggedItemCount: Int = -1,
    val isItem: Boolean = false
)
