package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable vars keyed by SerializedName annotations to serialized names.
 */
data class Maintenance(
    @field:SerializedName("maintenance_mode")
    var maintenanceMode: Boolean,
    @field:SerializedName("message")
    var message: String
)
