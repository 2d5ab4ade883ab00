/*
 * Gson maps the JSON keys detection_type and similar_item_list onto these fields through the
 * aliased SerializedName.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class DetectInformation(
    @ApiField("detection_type")
    var detectType: String,
    @ApiField("similar_item_list")
    var similarItems: List<TaggedItem>
)
