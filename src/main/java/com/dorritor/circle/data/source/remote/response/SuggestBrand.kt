/*
 * Holds one suggested brand parsed by Gson, which matches fields by the SerializedName keys rather
 * than the property names.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class SuggestBrand(
    @SerializedName("brand_name")
    val name: String,
    @SerializedName("id_mst_brand")
    val idMstBrand: Int,
    @SerializedName("brand_name_localized")
    val localized: String,
    @SerializedName("item_count")
    val count: Int,
)
