/*
 * Same shape as the language response, but with a nullable region.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

data class SignUpRegionResponse(
    @field:SerializedName("id_user_app") val idUserApp: Int,
    @field:SerializedName("region")val region: String?,
)
