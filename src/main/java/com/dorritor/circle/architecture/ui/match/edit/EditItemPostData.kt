/*
 * Request payload for editing one closet entry. Only idMyCloset is required; every other field
 * defaults to null, so callers may pass just the fields they have.
 */
package com.dorritor.circle.architecture.ui.match.edit

data class EditItemPostData(
    val idMyCloset: String,
    val itemName: String? = null,
    val brandName: String? = null,
    val sourceImageUrl: String? = null,
    val categories: List<String>? = null,
    val manualColorCode: String? = null,
    val sizeName: String? = null,
    val gender: String? = null,
    val sourceImageFileName: String? = null
)
