package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * The status is kept as a raw string.
 */
data class EmailVerificationResponse(
    @c_2("status") val status: String
)
