/*
 * Holds a named location and its integer tooltip value, both read from JSON.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class OotdDetailLocationResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("tooltip")
    val tooltip: Int,
)
