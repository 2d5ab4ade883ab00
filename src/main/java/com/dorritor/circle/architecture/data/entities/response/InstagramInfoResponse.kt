/*
 * Carries two flags decoded from JSON, is_connected and is_new_post, both as non-null Booleans.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class InstagramInfoResponse(
    @SerializedName("is_connected")
    val isConnected: Boolean,
    @SerializedName("is_new_post")
    val isNewPost: Boolean,
)
