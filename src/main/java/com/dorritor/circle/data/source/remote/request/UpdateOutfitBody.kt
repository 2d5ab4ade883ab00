package com.dorritor.circle.data.source.remote.request

import F5.c_2
import com.dorritor.circle.data.model.DetectInformationItem

/**
 * Request body for updating an outfit. detectionItems is typed List<Any>?, so any element type is
 * accepted here. detectInformationItems defaults to null, so callers may omit it.
 */
data class UpdateOutfitBody(
    @c_2(value = "caption")
    var caption: String?,
    @c_2(value = "style_gender")
    var styleGender: Int,
    @c_2(value = "source_image_file_name")
    var sourceImageFileName: String,
    @c_2(value = "height")
    var height: Int,
    @c_2(value = "place_id")
    var placeId: String?,
    @c_2(value = "place_main_text")
    var placeMainText: String?,
    @c_2(value = "detection_item")
    var detectionItems: List<Any>?,
    @c_2(value = "hashtags")
    var hashtags: List<String>?,
    @c_2(value = "private_flag")
    var isPrivate: Boolean,
    @c_2(value = "detection_information")
    var detectInformationItems: List<DetectInformationItem>? = null
)
