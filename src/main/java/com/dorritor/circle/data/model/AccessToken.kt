package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the SerializedName annotations, so renaming a property leaves the wire format
 * unchanged; expire is 0 when absent.
 */
data class AccessToken(
    @SerializedName("token") var token: String,
    @SerializedName("expire") var expire: Long = 0L,
)
