package app.feed.model

/**
 * Sign-up language result; language may be null.
 */
data class SignUpLanguageResponse(
    @field:F5.c_2("id_user_app") val idUserApp: Int,
    @field:F5.c_2("language")val language: String?,
)
