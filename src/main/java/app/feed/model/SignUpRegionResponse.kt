package app.feed.model

/**
 * Sign-up region result; region may be null.
 */
data class SignUpRegionResponse(
    @field:F5.c_2("id_user_app") val idUserApp: Int,
    @field:F5.c_2("region")val region: String?,
)
