/*
 * One item card; itemName is also used as the product id when the card is tapped, and brand and
 * product names default to empty.
 */
package com.dorritor.circle.architecture.ui.explore.video

data class VideoItemUiModel(
    val itemName: String,
    val imageUrl: String,
    val brandName: String = "",
    val productName: String = "",
)
