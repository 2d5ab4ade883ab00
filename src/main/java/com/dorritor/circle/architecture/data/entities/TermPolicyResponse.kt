/*
 * Carries the single boolean status field of a term-policy JSON response.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class TermPolicyResponse(
    @SerializedName("status")
    val status: Boolean
)
