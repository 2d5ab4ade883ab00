package app.login

import app.json.ApiField

/**
 * Both brand results are required and non-null, so the "gu" and "uq" keys must both be present.
 */
data class LoginTwEcResponse(
    @field:ApiField("gu") val guResponse: BrandLoginResponse,
    @field:ApiField("uq") val uqResponse: BrandLoginResponse
)
