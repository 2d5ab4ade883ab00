/*
 * Maps the JSON "status" key to statusString.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class PrivacySettingPatchResponse(
    @SerializedName("status")
    val statusString: String
)
