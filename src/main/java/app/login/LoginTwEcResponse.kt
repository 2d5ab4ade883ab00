/*
 * Gson model that holds separate login results under the gu and uq JSON keys.
 */
package app.login

import com.google.gson.annotations.SerializedName as ApiField

data class LoginTwEcResponse(
    @field:ApiField("gu") val guResponse: BrandLoginResponse,
    @field:ApiField("uq") val uqResponse: BrandLoginResponse
)
