/*
 * Holds one outfit's id and image URL, both nullable.
 */
package com.dorritor.circle.architecture.widget.hashtagcard

data class HashTagOutfitModel(
    val outfitId: Int? = 0,
    val outfitImageUrl: String? = null,


    )
