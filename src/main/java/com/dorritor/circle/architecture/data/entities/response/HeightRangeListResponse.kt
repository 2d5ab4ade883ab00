/*
 * Pairs two height ranges decoded from JSON, one read from the cm key and one from the inch key.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class HeightRangeListResponse(
    @SerializedName("cm")
    val cmRange: UnitRangeResponse,

    @SerializedName("inch")
    val inchRange: UnitRangeResponse,
)
