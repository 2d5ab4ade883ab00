/*
 * Gson-mapped reply holding a user id and that user's region, which may be null.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class SignUpRegionResponse (
    @SerializedName("id_user_app") val idUserApp: Int,
    @SerializedName("region") val region: String?
)
