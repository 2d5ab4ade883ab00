/*
 * Gson-mapped remote config that holds a list of region strings under "regions".
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class DiscoverShowItemRegionRemoteConfigResponse(
    @field:SerializedName("regions") val regionList: List<String>
)
