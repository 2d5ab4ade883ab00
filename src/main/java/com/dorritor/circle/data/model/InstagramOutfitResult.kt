/*
 * Post data with no SerializedName, so its fields bind to JSON keys equal to the property names.
 */
package com.dorritor.circle.data.model

data class InstagramOutfitResult(
    val id: String,
    val caption: InstagramCaption,
    val images: InstagramOutfitImage,
    val tags: List<String>,
    val location: InstagramLocation,
    var isSelectedPhoto: Boolean = false
)
