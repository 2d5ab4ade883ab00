package com.dorritor.circle.architecture.data.entities.response

import F5.c_2

/**
 * Properties are var, so paging values may be updated after parsing; "next_page_flg" maps to
 * nextPageFlag.
 */
data class EcCollectionsResponse(
    @field:c_2("result_count") var resultCount: Int,
    @field:c_2("next_page_flg") var nextPageFlag: Boolean,
    @field:c_2("total_count") var totalCount: Int,
    @field:c_2("items") var items: List<EcItem>
)
