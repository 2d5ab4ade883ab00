/*
 * Gson maps one closet entry's JSON fields onto this immutable record, with each property bound to
 * the snake_case key in its annotation.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Only categories and sizes are typed nullable, so those two lists may be null when read;
 * manual_color_code keeps its raw key name while colorCode holds color_code.
 */
data class MyClosetItem(
    @SerializedName("id_my_closet") val idMyCloset: Int,
    @SerializedName("id_pf_item") val idPfItem: Int,
    @SerializedName("im_name") val imName: String,
    @SerializedName("item_name") val itemName: String,
    @SerializedName("id_region") val idRegion: Int,
    @SerializedName("brand_name") val brandName: String,
    @SerializedName("source_image_url") val imageUrl: String,
    @SerializedName("categories") val categories: List<String>?,
    @SerializedName("manual_color_code") val manual_color_code: String,
    @SerializedName("color_code") val colorCode: String,
    @SerializedName("color_name") val colorName: String,
    @SerializedName("color_chip") val colorChip: String,
    @SerializedName("size_name") val sizeName: String,
    @SerializedName("sizes") val sizes: List<String>?,
    @SerializedName("closet_type") val closetType: Int,
    @SerializedName("gender") val gender: String
)
