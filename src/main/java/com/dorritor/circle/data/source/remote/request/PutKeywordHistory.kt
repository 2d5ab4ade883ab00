/*
 * Gson request body pairing a tab category with a keyword sent as keyword_history.
 */
package com.dorritor.circle.data.source.remote.request

import com.google.gson.annotations.SerializedName

class PutKeywordHistory(
    @SerializedName(value = "tab_category")
    var tabCategory: Int,

    @SerializedName(value = "keyword_history")
    var caption: String
)
