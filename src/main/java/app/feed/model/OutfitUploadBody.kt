/*
 * Carries the fields of an outfit post under the annotated JSON keys. Every property is private
 * and equals is not overridden, so instances compare by identity.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

class OutfitUploadBody(
    @ApiField("title") private val title: String,
    @ApiField("caption") private val caption: String?,
    @ApiField("style_gender") private val styleGender: Int,
    @ApiField("height") private val height: Int,
    @ApiField("place_id") private val placeId: String?,
    @ApiField("place_main_text") private val placeMainText: String?,
    @ApiField("image_ids") private val imageIds: List<Int>
)
