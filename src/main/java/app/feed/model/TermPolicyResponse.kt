/*
 * Gson model of a terms-policy reply that holds only a status flag.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class TermPolicyResponse(
    @ApiField("status") val status: Boolean
)
