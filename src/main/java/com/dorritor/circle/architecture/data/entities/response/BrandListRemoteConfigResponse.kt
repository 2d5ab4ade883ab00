package com.dorritor.circle.architecture.data.entities.response

import F5.c_2

/**
 * Each entry in the "brands" array maps to one BrandRemoteConfigResponse.
 */
data class BrandListRemoteConfigResponse(
    @field:c_2("brands")  val brandList: List<BrandRemoteConfigResponse>
)
