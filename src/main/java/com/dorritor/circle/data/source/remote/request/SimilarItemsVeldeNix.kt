/*
 * Gson data class holding an im_name string, a brand name, a nullable gender and a Double score,
 * each under its SerializedName key.
 */
package com.dorritor.circle.data.source.remote.request

import com.google.gson.annotations.SerializedName

data class SimilarItemsVeldeNix(

    @SerializedName(value = "im_name")
    var imName: String,

    /**
     *  ブランド名
     */
    @SerializedName(value = "brand_name")
    var brandName: String,

    /**
     *  ジェンダー
     */
    @SerializedName(value = "gender")
    var gender: String?,

    @SerializedName(value = "score")
    var score: Double
)
