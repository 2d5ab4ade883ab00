/*
 * Holds an outfit notification target decoded from JSON by its SerializedName keys.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

class TargetOutfit(
    @SerializedName("id_outfit")
    val idOutfit: Int,
    @SerializedName("source_image_url")
    val sourceImageUrl: String,
    @SerializedName("star_count")
    val starCount: Long,
    @SerializedName("comment")
    val comment: Comment
) {

    /**
     * Width and height have no SerializedName and start at zero until assigned.
     */
    var width: Int = 0
    var height: Int = 0

}
