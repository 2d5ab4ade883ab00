package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.InstagramOutfitResult

/**
 * results carries no annotation, unlike every other field in this class.
 */
data class InstagramOutfitResponse(
    @c_2("is_connected") val isConnected: Boolean,
    @c_2("count") val count: Int,
    @c_2("next_max_id") val nextMaxId: String,
    @c_2("next_page_flg") val nextPageFlag: Boolean,
    val results: List<InstagramOutfitResult>
)
