/*
 * Holds the Keyword list that is read from the keyword_list key.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class SearchHistoryResponse(@field:SerializedName("keyword_list") val keywords: List<Keyword>)
