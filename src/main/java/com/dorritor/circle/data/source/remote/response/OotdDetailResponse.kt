/*
 * Gson model of an outfit detail reply, bundling its flag, location, weather, tips and outfit
 * list.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField

data class OotdDetailResponse(
    @ApiField("ootd_flag") val ootdFlag: Int,
    @ApiField("location") val location: OotdDetailLocationResponse,
    @ApiField("weather") val weather: OotdDetailWeatherResponse,
    @ApiField("tips") val tips: OotdDetailTipsResponse,
    @ApiField("ootd") val ootd: List<OotdDetailOotdResponse>
) {
    /**
     * These mutable properties sit outside the constructor, so data-class equals, hashCode, copy
     * and toString ignore them.
     */
    var dataOfWeek = 0
    var updateDate: String = ""
    var month : String = ""
    var dataOfMonth : String = ""
}
