package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * The three paging fields default to 0, 0 and false when the payload leaves them out.
 */
open class BaseResponse(
    @c_2("result_count") val resultCount: Int = 0,
    @c_2("page") val page: Int = 0,
    @c_2("next_page_flg") var isNextPageFlg: Boolean = false
)
