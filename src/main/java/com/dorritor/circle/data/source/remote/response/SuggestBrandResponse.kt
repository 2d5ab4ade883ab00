/*
 * Parses a brand suggestion reply into its reported count and its SuggestBrand entries.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class SuggestBrandResponse(
    @SerializedName("result_count")
    val count: Int,
    @SerializedName("brand_list")
    val brands: List<SuggestBrand>,
)
