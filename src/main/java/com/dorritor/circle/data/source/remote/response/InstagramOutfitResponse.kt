/*
 * Holds a page of Instagram outfit results with a connection flag, a count, a next_max_id string
 * and a next-page flag.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.InstagramOutfitResult

/**
 * results has no SerializedName, so its JSON key is its property name.
 */
data class InstagramOutfitResponse(
    @SerializedName("is_connected") val isConnected: Boolean,
    @SerializedName("count") val count: Int,
    @SerializedName("next_max_id") val nextMaxId: String,
    @SerializedName("next_page_flg") val nextPageFlag: Boolean,
    val results: List<InstagramOutfitResult>
)
