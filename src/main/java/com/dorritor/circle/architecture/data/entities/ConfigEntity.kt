package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * One remote config entry of the admin config API: a key and its value as text.
 */
data class ConfigEntity(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("value")
    val value: String?
)
