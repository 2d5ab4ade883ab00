/*
 * Gson-mapped page of collection items with result and total counts and a next-page flag.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so a parsed page can be changed in place.
 */
data class EcCollectionsResponse(
    @field:SerializedName("result_count") var resultCount: Int,
    @field:SerializedName("next_page_flg") var nextPageFlag: Boolean,
    @field:SerializedName("total_count") var totalCount: Int,
    @field:SerializedName("items") var items: List<EcItem>
)
