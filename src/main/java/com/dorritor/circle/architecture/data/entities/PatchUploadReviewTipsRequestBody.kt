/*
 * Gson writes each mutable field under its annotated snake_case key as a patch request body.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Only caption and both place fields accept null.
 */
class PatchUploadReviewTipsRequestBody(

    @SerializedName("title") var title: String,
    @SerializedName("caption") var caption: String?,
    @SerializedName("style_gender") var styleGender: Int,
    @SerializedName("height") var height: Int,
    @SerializedName("place_id") var placeId: String?,
    @SerializedName("place_main_text") var placeMainText: String?,
    @SerializedName("image_ids") var imageIds: List<Int>

)
