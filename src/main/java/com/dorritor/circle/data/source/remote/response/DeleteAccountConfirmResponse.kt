package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * The status string is kept exactly as the server sends it.
 */
data class DeleteAccountConfirmResponse(
    @c_2("status") val status: String
)
