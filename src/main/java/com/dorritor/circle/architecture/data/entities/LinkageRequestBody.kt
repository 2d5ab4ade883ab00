/*
 * Gson serializes both non-null fields under the "access_token" and "region_code" keys.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class LinkageRequestBody(
  @SerializedName("access_token") val accessToken: String,
  @SerializedName("region_code") val regionCode: String,
)
