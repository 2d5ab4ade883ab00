/*
 * Gson request body carrying an outfit's caption, place, hashtags, detection data and privacy
 * flag; as a data class it gets equals, hashCode and copy over all ten constructor properties.
 */
package com.dorritor.circle.data.source.remote.request

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.DetectInformationItem

/**
 * Only detectInformationItems has a default (null), so callers can leave it out; isPrivate is sent
 * under the key private_flag.
 */
data class UpdateOutfitBody(
    @SerializedName(value = "caption")
    var caption: String?,
    @SerializedName(value = "style_gender")
    var styleGender: Int,
    @SerializedName(value = "source_image_file_name")
    var sourceImageFileName: String,
    @SerializedName(value = "height")
    var height: Int,
    @SerializedName(value = "place_id")
    var placeId: String?,
    @SerializedName(value = "place_main_text")
    var placeMainText: String?,
    @SerializedName(value = "detection_item")
    var detectionItems: List<Any>?,
    @SerializedName(value = "hashtags")
    var hashtags: List<String>?,
    @SerializedName(value = "private_flag")
    var isPrivate: Boolean,
    @SerializedName(value = "detection_information")
    var detectInformationItems: List<DetectInformationItem>? = null
)
