package com.dorritor.circle.data.model

import F5.c_2

/**
 * Fields are mutable vars keyed by c_2 annotations to serialized names.
 */
data class Maintenance(
    @field:c_2("maintenance_mode")
    var maintenanceMode: Boolean,
    @field:c_2("message")
    var message: String
)
