/*
 * Carries a source image file name and a nullable list of detected items as one JSON body.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class ImageOutfitBody(
    @ApiField("source_image_file_name")
    private var sourceImageFileName: String,
    @ApiField("detection_item")
    private var detectionItems: List<Any>?
)
