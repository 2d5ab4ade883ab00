/*
 * Gson maps the JSON keys type, box, total, score and result onto this class; result may be null.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class ItemSearch(
    @SerializedName("type")
    var type: String,
    @SerializedName("box")
    var box: List<Int>,
    @SerializedName("total")
    var total: Int,
    @SerializedName("score")
    var score: Double,
    @SerializedName("result")
    var result: List<ItemSearchResult>?
)
