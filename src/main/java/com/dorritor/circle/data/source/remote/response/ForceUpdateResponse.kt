/*
 * Maps a JSON reply carrying a status string, a latest version string and an update URL.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class ForceUpdateResponse(
    @SerializedName("status") val status: String,
    @SerializedName("latest_version") val latestVersion: String,
    @SerializedName("update_url") val updateUrl: String
)
