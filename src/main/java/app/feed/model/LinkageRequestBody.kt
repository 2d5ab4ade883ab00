/*
 * Request body carrying an access token and a region code, both fixed at construction.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class LinkageRequestBody(
    @ApiField("access_token")
    private val accessToken: String,
    @ApiField("region_code")
    private val regionCode: String
)
