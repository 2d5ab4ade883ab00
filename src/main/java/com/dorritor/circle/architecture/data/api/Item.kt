package com.dorritor.circle.architecture.data.api

import com.google.gson.annotations.SerializedName

/**
 * Field names follow the JSON keys given in the annotations. Fields with defaults may be absent;
 * idPfItem and valueMap must be present.
 */
data class Item(
    @SerializedName("id_pf_item")
    val idPfItem: Int,
    @SerializedName("im_name")
    val imName: String = "",
    @SerializedName("brand_name")
    val brandName: String = "",
    @SerializedName("region")
    val region: String = "",
    @SerializedName("brand_page_url")
    val brandPageUrl: String = "",
    @SerializedName("value_map")
    val valueMap: ValueMap

)
