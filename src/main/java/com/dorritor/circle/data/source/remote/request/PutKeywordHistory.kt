package com.dorritor.circle.data.source.remote.request

import F5.c_2

/**
 * Request body for saving a search keyword; the caption property is sent under the
 * "keyword_history" key.
 */
class PutKeywordHistory(
    @c_2(value = "tab_category")
    var tabCategory: Int,

    @c_2(value = "keyword_history")
    var caption: String
)
