/*
 * Gson-mapped temperature range: integer min and max plus the unit as text.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField

data class OotdDetailTemperatureResponse(
    @ApiField("min") val min: Int,
    @ApiField("max") val max: Int,
    @ApiField("unit") val unit: String
)
