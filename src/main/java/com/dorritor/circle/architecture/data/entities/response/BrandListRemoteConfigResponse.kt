/*
 * Gson-mapped remote config that holds the brand list under the "brands" key.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class BrandListRemoteConfigResponse(
    @field:SerializedName("brands")  val brandList: List<BrandRemoteConfigResponse>
)
