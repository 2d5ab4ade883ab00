/*
 * Every field has a default, so missing JSON keys leave -1 and "".
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class LatestOutfit(
  @SerializedName("id_outfit")
  var idOutfit: Int = -1,

  @SerializedName("source_image_url")
  var sourceImageUrl: String = "",
)
