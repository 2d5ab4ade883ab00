/*
 * Gson maps the im_name and score JSON keys onto these two fields.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class SimilarDetection(
    @SerializedName("im_name") var imageName: String = "",
    @SerializedName("score") var scrore: Double
)
