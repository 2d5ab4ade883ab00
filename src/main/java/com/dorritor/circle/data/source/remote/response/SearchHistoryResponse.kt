package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * The keyword list arrives under "keyword_list" and is exposed as keywords.
 */
data class SearchHistoryResponse(@field:c_2("keyword_list") val keywords: List<Keyword>)
