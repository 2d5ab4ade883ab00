/*
 * Request body that sends an access token and a region code under snake_case JSON keys.
 */
package com.dorritor.circle.data.source.remote.request

import com.google.gson.annotations.SerializedName as ApiField

data class LinkUqAccountRequestBody(
    @ApiField("access_token")
    var accessToken: String,
    @ApiField("region_code")
    var regionCode: String
)
