/*
 * Wraps the nullable "items" list of PickUpItemsEntity from a JSON response.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class PickUpItemsResponse(
    @SerializedName("items")
    val items: List<PickUpItemsEntity>?
)
