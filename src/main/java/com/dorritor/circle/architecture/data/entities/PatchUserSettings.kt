/*
 * Carries one measurement_system integer for Gson to send as a user settings patch.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class PatchUserSettings(
    @SerializedName("measurement_system")
    val measurementSystem: Int,
)
