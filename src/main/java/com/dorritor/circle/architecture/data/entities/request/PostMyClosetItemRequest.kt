/*
 * Gson request body describing a closet item; every field defaults to null, so callers pass only
 * what they know.
 */
package com.dorritor.circle.architecture.data.entities.request

import com.google.gson.annotations.SerializedName as ApiField

data class PostMyClosetItemRequest(
    @field:ApiField("item_name") val itemName: String? = null,
    @field:ApiField("id_pf_item") val idPfItem: Int? = null,
    @field:ApiField("source_image_file_name") val sourceImageFileFame: String? = null,
    @field:ApiField("brand_name") val brandName: String? = null,
    @field:ApiField("size_name") val sizeName: String? = null,
    @field:ApiField("manual_color_code") val manualColorCode: String? = null,
    @field:ApiField("gender") val gender: String? = null,
    @field:ApiField("categories") val categories: List<String>? = null
)
