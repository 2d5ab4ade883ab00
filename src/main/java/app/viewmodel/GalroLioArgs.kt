package app.viewmodel

/**
 * What the outfit detail pager opens with: the outfit shown first, the ids it pages through, the
 * key its result is set under and the id of the screen that opened it.
 */
data class GalroLioArgs(
    val outfitId: Int,
    val outfitList: List<Int>,
    val resultKey: String,
    val uniqueId: Int
)
