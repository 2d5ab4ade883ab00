/*
 * Gson fills this class with the server's current time and a list of per-detection results.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class OutfitVeldeNixResponse(
    @SerializedName("current_time")
    val currentTime: Long,
    @SerializedName("result")
    val result: List<OutfitVeldeNixResult>
)
