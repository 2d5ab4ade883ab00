/*
 * A category name with its item count and an optional per-color breakdown that may be null.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class MatchItCategory(
    @SerializedName("category")
    val category: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("count_by_color")
    val colors: List<MatchItColor>?
)
