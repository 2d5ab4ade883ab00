/*
 * Holds the body of an item edit, with each property mapped by Gson to its snake_case JSON key.
 */
package com.dorritor.circle.architecture.domain.usecases.item

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null so callers can fill only what they change; whether nulls reach the
 * JSON depends on how Gson is configured.
 */
data class EditItemRequest(
	@SerializedName("item_name") val itemName: String? = null,
	@SerializedName("brand_name") val brandName: String? = null,
	@SerializedName("source_image_url") val sourceImageUrl: String? = null,
	@SerializedName("categories") val categories: List<String>? = null,
	@SerializedName("manual_color_code") val manualColorCode: String? = null,
	@SerializedName("size_name") val sizeName: String? = null,
	@SerializedName("gender") val gender: String? = null,
	@SerializedName("source_image_file_name") val sourceImageFileName: String? = null
)
