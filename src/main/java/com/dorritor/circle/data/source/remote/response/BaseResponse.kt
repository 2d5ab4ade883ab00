/*
 * Paging fields for list responses: result count, current page, and whether a next page exists.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @SerializedName("result_count") val resultCount: Int = 0,
    @SerializedName("page") val page: Int = 0,
    @SerializedName("next_page_flg") var isNextPageFlg: Boolean = false
)
