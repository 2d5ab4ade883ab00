package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * All three fields are non-null Strings, and no version comparison happens in this class.
 */
data class ForceUpdateResponse(
    @c_2("status") val status: String,
    @c_2("latest_version") val latestVersion: String,
    @c_2("update_url") val updateUrl: String
)
