/*
 * Pairs a keyword with its tab category read from JSON; titleRes has no SerializedName key and
 * defaults to null.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class Keyword(
    @SerializedName("tab_category")
    val tabCategory: Int,
    @SerializedName("keyword")
    val keyword: String,
    val titleRes: Int? = null
)
