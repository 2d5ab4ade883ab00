/*
 * Carries the parameters of an account deletion request; only reason and regionCode have no
 * default, so callers must always supply both.
 */
package app.account

data class DeleteAccountModel(
    val reason: Int,
    val code: String? = null,
    val accessToken: String? = null,
    val oauthToken: String? = null,
    val oauthTokenSecret: String? = null,
    val lang: String? = null,
    val ecAccessToken: String? = null,
    val regionCode: String?
)
