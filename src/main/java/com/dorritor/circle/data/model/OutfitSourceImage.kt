/*
 * Gson model of an outfit image: its url, width and height, plus the original_url.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class OutfitSourceImage(
    @ApiField("url") var url: String,
    @ApiField("width") var width: Int,
    @ApiField("height") var height: Int,
    @ApiField("original_url") var originalUrl: String
)
