package com.dorritor.circle.architecture.data.entities.response

import F5.c_2

/**
 * Brand names are held as a list under "user_registered_brand_name", so one brand can match
 * several registered names.
 */
data class BrandRemoteConfigResponse(
    @field:c_2("display_name") val displayName: String,
    @field:c_2("brand_name") val brandName: String,
    @field:c_2("brand_id") val brandId: Int,
    @field:c_2("regions") val regions: List<String>,
    @field:c_2("user_registered_brand_name") val userRegisteredBrandName: List<String>
)
