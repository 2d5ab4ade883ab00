/*
 * Gson-mapped request body for uploading a titled post with an optional caption and place, style
 * and height values, a privacy flag and its images.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, a null caption or place field is left out of the JSON.
 */
data class PostUploadReviewTipsBody(
    @SerializedName("title")
    var title: String,
    @SerializedName("caption")
    var caption: String?,
    @SerializedName("place_id")
    var placeId: String?,
    @SerializedName("place_main_text")
    var placeMainText: String?,
    @SerializedName("style_gender")
    var styleGender: Int,
    @SerializedName("height")
    var height: Int,
    @SerializedName("private_flag")
    var isPrivate: Boolean,
    @SerializedName("images")
    var imagesList: List<ImageOutfitBody>

)
