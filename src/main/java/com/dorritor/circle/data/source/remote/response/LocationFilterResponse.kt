/*
 * Holds a result count and a LocationFilter list read from JSON; as a plain class it has no
 * data-class equality or copy.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.LocationFilter

class LocationFilterResponse(
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("location_list")
    val locationList: List<LocationFilter>
)
