/*
 * Holds one Gson-mapped page of entity Outfits, with total, page number and next-page flag.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class OutfitList(
    @SerializedName("total")
    val total: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("next_page_flg")
    val nextPageFlag: Boolean,
    @SerializedName("items")
    val items: List<Outfit> = listOf()
)
