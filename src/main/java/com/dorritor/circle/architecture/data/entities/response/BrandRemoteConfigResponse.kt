/*
 * Gson-mapped remote config entry for one brand, with display and brand names and a numeric id.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

/**
 * Both regions and userRegisteredBrandName are string lists, so one brand can carry several
 * values.
 */
data class BrandRemoteConfigResponse(
    @field:SerializedName("display_name") val displayName: String,
    @field:SerializedName("brand_name") val brandName: String,
    @field:SerializedName("brand_id") val brandId: Int,
    @field:SerializedName("regions") val regions: List<String>,
    @field:SerializedName("user_registered_brand_name") val userRegisteredBrandName: List<String>
)
