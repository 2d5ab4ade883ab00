/*
 * Weather caption from the reply: the display text plus its icon URL.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField

data class OotdDetailWeatherTelopResponse(
    @ApiField("text") val text: String,
    @ApiField("icon_url") val icon_url: String
)
