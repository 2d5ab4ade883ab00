/*
 * Gson model reading the JSON "items" array; defaults to empty.
 */
package com.dorritor.circle.architecture.data.api

import com.google.gson.annotations.SerializedName

data class PfItemsResponse(
    @field:SerializedName("items") val items: List<Item> = emptyList()
)
