/*
 * Carries the single count that a search filter response returns.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName as ApiField

data class SearchFilterResponse(
    @ApiField("count")
    val count: Int
)
