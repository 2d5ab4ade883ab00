/*
 * Gson-mapped payload naming a source image file plus an optional, untyped list of detection
 * items.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class ImageOutfitBody(
    @SerializedName("source_image_file_name")
    var sourceImageFileName: String,
    @SerializedName("detection_item")
    var detectionItems: List<Any>?
)
