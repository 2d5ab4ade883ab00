/*
 * Mutable Gson body with no primary constructor, so every instance is built through the
 * seven-argument constructor, which overwrites each field's initial value. With Gson's default
 * settings, nullable fields left null are omitted from the JSON unless serializeNulls is enabled.
 */
package com.dorritor.circle.data.source.remote.request

import com.google.gson.annotations.SerializedName

class UpdateGalroLioBody {
    @SerializedName(value = "caption")
    var caption: String? = null

    @SerializedName(value = "style_gender")
    var styleGender = 0

    @SerializedName(value = "height")
    var height: Int? = null

    @SerializedName(value = "place_id")
    var placeId: String? = null

    /**
     * The property name differs in style, but the key sent is place_main_text.
     */
    @SerializedName(value = "place_main_text")
    var place_MainText: String? = null

    @SerializedName(value = "detection_item")
    var detectionItems: List<DetectionItem>? = null

    @SerializedName(value = "hashtags")
    var hashtags: List<String>? = null

    /**
     * Arguments are assigned one-to-one, so argument order must match the parameter list.
     */
    constructor(
        caption: String?,
        styleGender: Int,
        height: Int?,
        placeId: String?,
        place_MainText: String?,
        detectionItems: List<DetectionItem>?,
        hashtags: List<String>?
    ) {
        this.caption = caption
        this.styleGender = styleGender
        this.height = height
        this.placeId = placeId
        this.place_MainText = place_MainText
        this.detectionItems = detectionItems
        this.hashtags = hashtags
    }
}
