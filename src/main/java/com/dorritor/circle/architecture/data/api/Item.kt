package com.dorritor.circle.architecture.data.api

import com.google.gson.annotations.SerializedName

/**
 * Field names follow the JSON keys given in the annotations. Every field has a default, so the class
 * has a no-arg constructor and Gson keeps the default of an absent key instead of leaving it null.
 */
data class Item(
    @SerializedName("id_pf_item")
    val idPfItem: Int = 0,
    @SerializedName("im_name")
    val imName: String = "",
    @SerializedName("brand_name")
    val brandName: String = "",
    @SerializedName("region")
    val region: String = "",
    @SerializedName("brand_page_url")
    val brandPageUrl: String = "",
    @SerializedName("value_map")
    val valueMap: ValueMap = ValueMap()

)
