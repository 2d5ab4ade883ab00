package com.dorritor.circle.architecture.data.share

/** Define outfit's star event data
 * [outfitId]: outfit ID
 * [starCount]: outfit's star count
 * [starFlag]: whether the current user starred the outfit
 * */
data class OutfitStarInfo(
    val outfitId: Int,
    val starCount: Long,
    val starFlag: Boolean,
    val taggedItemCount: Int = -1,
    val isItem: Boolean = false
)
