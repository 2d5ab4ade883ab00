/*
 * Holds one item read by Gson, with each property filled from the JSON key in its ApiField
 * annotation, for example im_url into imgUrl.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class Value(
    @field:ApiField("title") var title: String,
    @field:ApiField("im_url") var imgUrl: String,
    @field:ApiField("current_price") var currentPrice: Float,
    @field:ApiField("gender") var gender: String,
    @field:ApiField("category2_id") var category2Id: String
)
