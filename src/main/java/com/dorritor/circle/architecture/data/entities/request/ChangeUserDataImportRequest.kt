/*
 * Gson request body pairing a username with an optional ec_data_status integer.
 */
package com.dorritor.circle.architecture.data.entities.request

import com.google.gson.annotations.SerializedName as ApiField

data class ChangeUserDataImportRequest(
    @field:ApiField("username") val username: String,
    @field:ApiField("ec_data_status") val status: Int?
)
