/*
 * Gson wrapper whose results key holds the list of banners.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class BannerResult(
    @SerializedName("results")
    val results: List<Banner>
)
