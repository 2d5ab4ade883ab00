/*
 * Product item attached to a notification, with optional names, image and comment.
 */
package com.dorritor.circle.architecture.ui.notification.activity

data class Item(
    val itemId: Int,
    val itemPfId: Int,
    val productName: String?,
    val brandName: String?,
    val image: String?,
    val imName: String?,
    val comment: ItemComment?
) {

    /**
     * Starts at -1; being a body property, it is outside equals, hashCode and copy.
     */
    var category = -1
}
