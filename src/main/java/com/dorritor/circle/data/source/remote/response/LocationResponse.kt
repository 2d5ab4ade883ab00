/*
 * Holds a result count and a Location list read from JSON; as a data class, instances compare by
 * these two values.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.architecture.data.entities.Location

data class LocationResponse(
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("location_list")
    val locationList: List<Location>
)
