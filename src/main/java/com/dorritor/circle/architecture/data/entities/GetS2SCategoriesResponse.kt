/*
 * Gson maps a JSON object whose "items" array holds S2SCategory entries.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class GetS2SCategoriesResponse(
    @SerializedName("items")
    val items: List<S2SCategory>
)
