/*
 * Holds one outfit's numeric id and the URL of its source image.
 */
package com.dorritor.circle.architecture.widget.verticalItemcard

data class OutfitModel(
    val idOutfit: Int,
    val sourceImageUrl: String
)
