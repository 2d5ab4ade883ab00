package com.dorritor.circle.architecture.data.entities.response

import F5.c_2

/**
 * The property is named regionList while the JSON key stays "regions".
 */
data class DiscoverShowItemRegionRemoteConfigResponse(
    @field:c_2("regions") val regionList: List<String>
)
