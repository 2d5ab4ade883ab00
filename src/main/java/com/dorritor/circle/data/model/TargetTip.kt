/*
 * Holds a tip target decoded from JSON; tipId reads the id_outfit key, and comment may be null.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

class TargetTip(
    @SerializedName("id_outfit")
    val tipId: Int,
    @SerializedName("source_image_url")
    val sourceImageUrl: String,
    @SerializedName("star_count")
    val starCount: Long,
    @SerializedName("comment")
    val comment: Comment?
)
